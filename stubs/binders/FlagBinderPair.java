// Stand-in for a Play services parcelled flag and two binders.
package binders;

import android.os.IBinder;

public final class FlagBinderPair {
    public final boolean flag;
    public final IBinder first;
    public final IBinder second;

    public FlagBinderPair(boolean flag, IBinder first, IBinder second) {
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
