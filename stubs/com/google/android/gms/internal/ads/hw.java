// Stand-in for the ads component graph: the providers b_2 reads from it.
package com.google.android.gms.internal.ads;

public final class hw {
    public gf1 h0;
    public gf1 i0;
    public gf1 h;
    public gf1 E;
    public bf1 z;
    public aw e;
}
