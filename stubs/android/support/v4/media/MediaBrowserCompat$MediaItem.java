// Stand-in for the media library's browsable media item, read from a parcel.
package android.support.v4.media;

import android.os.Parcel;

import records.ParcelRecord;

public final class MediaBrowserCompat$MediaItem extends ParcelRecord {
    public MediaBrowserCompat$MediaItem(Parcel parcel) {
        super(parcel);
    }
}
