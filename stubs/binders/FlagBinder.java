// Stand-in for a Play services parcelled flag and binder.
package binders;

import android.os.IBinder;

public final class FlagBinder {
    public final boolean flag;
    public final IBinder binder;

    public FlagBinder(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
