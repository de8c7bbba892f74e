// Stand-in for the media library's result receiver wrapper, read from a parcel.
package android.support.v4.media.session;

import android.os.Parcel;

import records.ParcelRecord;

public final class MediaSessionCompat$ResultReceiverWrapper extends ParcelRecord {
    public MediaSessionCompat$ResultReceiverWrapper(Parcel parcel) {
        super(parcel);
    }
}
