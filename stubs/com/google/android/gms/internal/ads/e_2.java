// Stand-in for the ads touch counters b..i.
package com.google.android.gms.internal.ads;

public final class e_2 {
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
}
