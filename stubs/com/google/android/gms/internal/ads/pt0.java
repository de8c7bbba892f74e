// Stand-in for the ads signal options: a version, b whether the first signal is queried, c the services version.
package com.google.android.gms.internal.ads;

public final class pt0 {
    public String a;
    public boolean b;
    public String c;
}
