// Stand-in for the media library's volume info, read from a parcel.
package android.support.v4.media.session;

import android.os.Parcel;

import records.ParcelRecord;

public final class ParcelableVolumeInfo extends ParcelRecord {
    public ParcelableVolumeInfo(Parcel parcel) {
        super(parcel);
    }
}
