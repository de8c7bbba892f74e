// Stand-in for a device signal source; with no services it gives empty signals.
package com.google.android.gms.internal.ads;

public final class tt0 implements vt0 {
    @Override
    public j7 a() {
        return new j7();
    }
}
