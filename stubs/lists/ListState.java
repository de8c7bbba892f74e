// Stand-in for a list view's saved state, read from a parcel.
package lists;

import android.os.Parcel;

import records.ParcelRecord;

public final class ListState extends ParcelRecord {
    public ListState(Parcel parcel) {
        super(parcel);
    }
}
