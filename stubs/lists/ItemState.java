// Stand-in for a list item's saved state, read from a parcel.
package lists;

import android.os.Parcel;

import records.ParcelRecord;

public final class ItemState extends ParcelRecord {
    public ItemState(Parcel parcel) {
        super(parcel);
    }
}
