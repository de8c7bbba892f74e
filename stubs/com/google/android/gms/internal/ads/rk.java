// Stand-in for Kotlin's lazy "not initialised" marker (D).
package com.google.android.gms.internal.ads;

public final class rk {
    public static final Object D = new rk();
}
