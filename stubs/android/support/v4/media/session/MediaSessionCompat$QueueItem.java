// Stand-in for the media library's queue item, read from a parcel.
package android.support.v4.media.session;

import android.os.Parcel;

import records.ParcelRecord;

public final class MediaSessionCompat$QueueItem extends ParcelRecord {
    public MediaSessionCompat$QueueItem(Parcel parcel) {
        super(parcel);
    }
}
