// Stand-in for Play services' parcel and argument helpers. A field header holds the field id in its
// low 16 bits and the field size in bytes in its high 16 bits; an object starts with one such header.
package checks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.oa0;

public final class Assertions {
    public static final oa0 sharedDependency = new oa0();

    public static Object checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }

    /**
     * Unlike Play services, this skips the object id and bounds checks and the 0xFFFF form whose
     * size follows as an int.
     */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        return parcel.dataPosition() + (header >>> 16);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new IllegalArgumentException("Overread allowed size end=" + end);
    }

    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + (header >>> 16));
    }

    /**
     * Play services checks that the field size is 4 here and in readBoolean; this stub does not.
     */
    public static int readInt(Parcel parcel, int header) {
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return parcel.readInt() != 0;
    }

    public static String readString(Parcel parcel, int header) {
        int end = parcel.dataPosition() + (header >>> 16);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int end = parcel.dataPosition() + (header >>> 16);
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(end);
        return value;
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int end = parcel.dataPosition() + (header >>> 16);
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }
}
