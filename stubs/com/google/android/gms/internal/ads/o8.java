// Stand-in for an ads network tracker: a_4 gives the network type it holds.
package com.google.android.gms.internal.ads;

public final class o8 {
    public int networkType = -1;

    public int a_4() {
        return networkType;
    }
}
