// Stand-in for an ads flag holder (a).
package com.google.android.gms.internal.ads;

public final class u8 {
    public boolean a;
}
