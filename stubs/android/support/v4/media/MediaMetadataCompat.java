// Stand-in for the media library's track metadata, read from a parcel.
package android.support.v4.media;

import android.os.Parcel;

import records.ParcelRecord;

public final class MediaMetadataCompat extends ParcelRecord {
    public MediaMetadataCompat(Parcel parcel) {
        super(parcel);
    }
}
