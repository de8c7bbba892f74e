// Stand-in for an ads view timer: a start, b end, d whether both are set, c the last reading.
package com.google.android.gms.internal.ads;

public final class d9 {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
