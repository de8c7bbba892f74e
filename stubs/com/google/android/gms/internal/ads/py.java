// Stand-in for an ads task callback (kind 24 is the signal task's); it has nothing to do here.
package com.google.android.gms.internal.ads;

public final class py {
    public final int kind;
    public final Object target;

    public py(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void a(Object task) {
    }
}
