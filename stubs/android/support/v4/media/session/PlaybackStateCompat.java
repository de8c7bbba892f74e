// Stand-in for the media library's playback state, read from a parcel.
package android.support.v4.media.session;

import android.os.Parcel;

import records.ParcelRecord;

public final class PlaybackStateCompat extends ParcelRecord {
    public PlaybackStateCompat(Parcel parcel) {
        super(parcel);
    }
}
