// Stand-in for the fragment library's package-private back stack state, read from a parcel.
package androidx.fragment.app;

import android.os.Parcel;

import records.ParcelRecord;

public final class b_2 extends ParcelRecord {
    public b_2(Parcel parcel) {
        super(parcel);
    }
}
