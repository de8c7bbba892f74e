// Stand-in for a list layout manager's saved state, read from a parcel.
package lists;

import android.os.Parcel;

import records.ParcelRecord;

public final class LayoutState extends ParcelRecord {
    public LayoutState(Parcel parcel) {
        super(parcel);
    }
}
