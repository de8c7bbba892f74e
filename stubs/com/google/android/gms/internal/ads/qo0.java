// Stand-in for an ads factory built from three dependencies.
package com.google.android.gms.internal.ads;

public final class qo0 implements gf1 {
    public final gf1 a;
    public final gf1 b;
    public final gf1 c;

    public qo0(gf1 a, gf1 b, gf1 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
