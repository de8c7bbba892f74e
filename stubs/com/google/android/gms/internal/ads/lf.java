// Stand-in for the Mobile Ads SDK's start-up flags (initialize on a background thread); both off.
package com.google.android.gms.internal.ads;

public final class lf {
    public static final lf a = new lf();
    public static final lf b = new lf();

    public Object k() {
        return Boolean.FALSE;
    }
}
