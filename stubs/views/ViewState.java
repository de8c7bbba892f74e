// Stand-in for a library view's saved state, read from a parcel.
package views;

import android.os.Parcel;

import records.ParcelRecord;

public final class ViewState extends ParcelRecord {
    public ViewState(Parcel parcel) {
        super(parcel);
    }
}
