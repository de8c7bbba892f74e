// Stand-in for a library's parcelled record; also the base of the other parcelled states that
// android.support.v4.media.a_2 creates: each keeps what it reads from the parcel as a Bundle.
package records;

import android.os.Bundle;
import android.os.Parcel;

public class ParcelRecord {
    public final Bundle data;

    public ParcelRecord(Parcel parcel) {
        data = parcel.readBundle(ParcelRecord.class.getClassLoader());
    }
}
