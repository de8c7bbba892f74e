// Stand-in for a package-private fragment library state, read from a parcel.
package androidx.fragment.app;

import android.os.Parcel;

import records.ParcelRecord;

public final class l0_2 extends ParcelRecord {
    public l0_2(Parcel parcel) {
        super(parcel);
    }
}
