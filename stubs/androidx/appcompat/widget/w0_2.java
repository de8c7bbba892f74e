// Stand-in for AppCompat's package-private spinner saved state, read from a parcel.
package androidx.appcompat.widget;

import android.os.Parcel;

import records.ParcelRecord;

public final class w0_2 extends ParcelRecord {
    public w0_2(Parcel parcel) {
        super(parcel);
    }
}
