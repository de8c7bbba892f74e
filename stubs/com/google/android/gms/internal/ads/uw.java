// Stand-in for an ads callback handed to the reporter (kind, target).
package com.google.android.gms.internal.ads;

public final class uw {
    public final int kind;
    public final Object target;

    public uw(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
