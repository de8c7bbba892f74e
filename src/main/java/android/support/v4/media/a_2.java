/*
 * Turns a Parcel back into one of many parcelable types, chosen by the int given to the
 * constructor and held in field a. createFromParcel and newArray switch on that same value, so
 * both switches must map each kind to the same type; any value other than 0 through 28 falls to
 * the default branch and yields a TextHolder. Kinds 0 to 21 hand the parcel to the target type's
 * own parcel constructor or CREATOR. Kinds 22 to 28 and the default walk a header-bounded stream
 * of tagged fields with the Assertions helpers and pass the collected values to a constructor.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.o0_2;
import androidx.versionedparcelable.ParcelImpl;

import records.ParcelRecord;

import lists.ItemState;
import lists.LayoutState;
import lists.ListState;

import views.ViewState;

import checks.Assertions;

import loaders.ClassLoaderSource;

import binders.FlagBinder;
import binders.FlagBinderPair;

import adclient.CodeMessage;
import adclient.ErrorDetail;
import adclient.IntHolder;
import adclient.IntPair;
import adclient.StringPair;
import adclient.TextHolder;

public final class a_2 implements Parcelable.Creator {
    /**
     * Kind selector fixed at construction; it decides both the object built and the array type
     * returned.
     */
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Each branch must read fields in exactly the order and format the matching writer used,
        // or every later read in that parcel is misaligned.
        switch (a) {

            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                // Read up front but used only at the end, to decide whether the platform media URI
                // getter may be called.
                int version = Build.VERSION.SDK_INT;
                // The platform MediaDescription is read first and its fields are copied into a
                // MediaDescriptionCompat; if the platform creator returns null, this branch
                // returns null too.
                Object loadedDescription =
                        MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat compat = null;
                if (loadedDescription != null) {
                    MediaDescription description = (MediaDescription) loadedDescription;
                    String mediaId = description.getMediaId();
                    CharSequence title = description.getTitle();
                    CharSequence subtitle = description.getSubtitle();
                    CharSequence desc = description.getDescription();
                    Bitmap icon = description.getIconBitmap();
                    Uri iconUri = description.getIconUri();
                    Bundle extras = description.getExtras();
                    Uri mediaUri = null;
                    // The class loader is set before getParcelable so the Uri stored inside the
                    // extras bundle can be unparcelled with this app's classes.
                    if (extras != null) {
                        extras.setClassLoader(ClassLoaderSource.class.getClassLoader());
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    // The media URI travels inside extras under a private key. If the bundle holds
                    // just that key plus the null-bundle flag (size 2), it existed only to carry
                    // the URI and extras becomes null; otherwise both private keys are removed.
                    // Example: {MEDIA_URI, NULL_BUNDLE_FLAG} gives null extras, while {MEDIA_URI,
                    // "k"} lacks the flag and leaves {"k"}.
                    if (mediaUri != null) {
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    // A URI found in extras wins; otherwise the platform getter is used only on
                    // API 23 and up, and older devices get null.
                    Uri deviceUri = mediaUri != null ? mediaUri : version >= 23 ? description.getMediaUri() : null;
                    compat = new MediaDescriptionCompat(mediaId, title, subtitle, desc, icon, iconUri, extras, deviceUri);
                    // Keeps the platform object next to the compat copy so it can be reused
                    // without rebuilding it.
                    compat.r = loadedDescription;
                }
                return compat;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The int is read before the float; swapping them would misread both values.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return new MediaSessionCompat$QueueItem(parcel);
            case 5:
                return new MediaSessionCompat$ResultReceiverWrapper(parcel);
            case 6:
                // The wrapped parcelable is read with a null class loader, and the result becomes
                // the token's content.
                return new MediaSessionCompat$Token(parcel.readParcelable((ClassLoader) null));
            case 7:
                return new ParcelableVolumeInfo(parcel);
            case 8:
                return new PlaybackStateCompat(parcel);
            case 9:
                return new ParcelRecord(parcel);
            case 10:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 11:
                return IntentSenderRequest.CREATOR.createFromParcel(parcel);
            case 12:
                return new w0_2(parcel);
            case 13:
                return new ViewState(parcel);
            case 14:
                return new androidx.fragment.app.b_2(parcel);
            case 15:
                return new h0_2(parcel);
            case 16:
                return new l0_2(parcel);
            case 17:
                return new o0_2(parcel);
            case 18:
                return new ListState(parcel);
            case 19:
                return new ItemState(parcel);
            case 20:
                return new LayoutState(parcel);
            case 21:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 22: {
                // The returned end offset bounds the loop. Each field begins with an int header
                // whose low 16 bits, taken by the char cast, are the field id; an unknown id is
                // passed to skipField so it cannot shift later reads. After the loop, ensureAtEnd
                // is handed the same end offset.
                int end = Assertions.validateHeader(parcel);
                IBinder binder = null;
                // Fields missing from the stream keep these defaults, so an empty stream yields
                // FlagBinder(false, null).
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = Assertions.readBoolean(parcel, header);
                            break;
                        case 2:
                            binder = Assertions.readBinder(parcel, header);
                            break;
                        default:
                            Assertions.skipField(parcel, header);
                            break;
                    }
                }
                Assertions.ensureAtEnd(parcel, end);
                // The flag comes from field 1 and the binder from field 2, whatever order they
                // appear in.
                return new FlagBinder(flag, binder);
            }
            case 23: {
                int end = Assertions.validateHeader(parcel);
                // Field 2 fills the first binder and field 3 fills the second; a repeated id
                // overwrites the earlier value.
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = Assertions.readBoolean(parcel, header);
                            break;
                        case 2:
                            firstBinder = Assertions.readBinder(parcel, header);
                            break;
                        case 3:
                            secondBinder = Assertions.readBinder(parcel, header);
                            break;
                        default:
                            Assertions.skipField(parcel, header);
                            break;
                    }
                }
                Assertions.ensureAtEnd(parcel, end);
                return new FlagBinderPair(flag, firstBinder, secondBinder);
            }
            case 24: {
                int end = Assertions.validateHeader(parcel);
                // Although declared second, this local is filled from field 2 and passed last;
                // field 1 goes to first.
                String second = null;
                String first = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = Assertions.readString(parcel, header);
                            break;
                        case 2:
                            second = Assertions.readString(parcel, header);
                            break;
                        default:
                            Assertions.skipField(parcel, header);
                            break;
                    }
                }
                Assertions.ensureAtEnd(parcel, end);
                return new StringPair(first, second);
            }
            case 25: {
                int end = Assertions.validateHeader(parcel);
                // Only field 2 is read; a field 1, if present, is skipped. A stream with field 1 =
                // 7 and field 2 = 9 gives IntHolder(9), and an empty one gives IntHolder(0).
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            value = Assertions.readInt(parcel, header);
                            break;
                        default:
                            Assertions.skipField(parcel, header);
                            break;
                    }
                }
                Assertions.ensureAtEnd(parcel, end);
                return new IntHolder(value);
            }
            case 26: {
                int end = Assertions.validateHeader(parcel);
                int first = 0;
                int second = 0;
                // Fields 1 and 2 are ints and field 3 is a string; the constructor receives them
                // in that order.
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = Assertions.readInt(parcel, header);
                            break;
                        case 2:
                            second = Assertions.readInt(parcel, header);
                            break;
                        case 3:
                            text = Assertions.readString(parcel, header);
                            break;
                        default:
                            Assertions.skipField(parcel, header);
                            break;
                    }
                }
                Assertions.ensureAtEnd(parcel, end);
                return new CodeMessage(first, second, text);
            }
            case 27: {
                int end = Assertions.validateHeader(parcel);
                int code = 0;
                String firstText = null;
                String secondText = null;
                // Field 4 is itself an ErrorDetail, read through ErrorDetail.CREATOR, so a chain
                // of causes is decoded recursively through this same kind.
                ErrorDetail cause = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            code = Assertions.readInt(parcel, header);
                            break;
                        case 2:
                            firstText = Assertions.readString(parcel, header);
                            break;
                        case 3:
                            secondText = Assertions.readString(parcel, header);
                            break;
                        case 4:
                            cause = (ErrorDetail) Assertions.readParcelable(parcel, header, ErrorDetail.CREATOR);
                            break;
                        case 5:
                            binder = Assertions.readBinder(parcel, header);
                            break;
                        default:
                            Assertions.skipField(parcel, header);
                            break;
                    }
                }
                Assertions.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 5 in order; any field not sent keeps its
                // default of 0 or null.
                return new ErrorDetail(code, firstText, secondText, cause, binder);
            }
            case 28: {
                int end = Assertions.validateHeader(parcel);
                // Both ints default to 0, so a stream with only field 2 = 5 yields IntPair(0, 5).
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = Assertions.readInt(parcel, header);
                            break;
                        case 2:
                            second = Assertions.readInt(parcel, header);
                            break;
                        default:
                            Assertions.skipField(parcel, header);
                            break;
                    }
                }
                Assertions.ensureAtEnd(parcel, end);
                return new IntPair(first, second);
            }
            // Catches every kind not listed above; only field id 15 is kept, as the text, and all
            // other fields are skipped.
            default: {
                int end = Assertions.validateHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 15:
                            text = Assertions.readString(parcel, header);
                            break;
                        default:
                            Assertions.skipField(parcel, header);
                            break;
                    }
                }
                Assertions.ensureAtEnd(parcel, end);
                return new TextHolder(text);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Mirrors createFromParcel's mapping so that arrays hold the same type each kind creates;
        // a mismatch would give an array of the wrong element type.
        switch (a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new MediaSessionCompat$QueueItem[size];
            case 5:
                return new MediaSessionCompat$ResultReceiverWrapper[size];
            case 6:
                return new MediaSessionCompat$Token[size];
            case 7:
                return new ParcelableVolumeInfo[size];
            case 8:
                return new PlaybackStateCompat[size];
            case 9:
                return new ParcelRecord[size];
            case 10:
                return new ActivityResult[size];
            case 11:
                return new IntentSenderRequest[size];
            case 12:
                return new w0_2[size];
            case 13:
                return new ViewState[size];
            case 14:
                return new androidx.fragment.app.b_2[size];
            case 15:
                return new h0_2[size];
            case 16:
                return new l0_2[size];
            case 17:
                return new o0_2[size];
            case 18:
                return new ListState[size];
            case 19:
                return new ItemState[size];
            case 20:
                return new LayoutState[size];
            case 21:
                return new ParcelImpl[size];
            case 22:
                return new FlagBinder[size];
            case 23:
                return new FlagBinderPair[size];
            case 24:
                return new StringPair[size];
            case 25:
                return new IntHolder[size];
            case 26:
                return new CodeMessage[size];
            case 27:
                return new ErrorDetail[size];
            case 28:
                return new IntPair[size];
            default:
                return new TextHolder[size];
        }
    }
}
