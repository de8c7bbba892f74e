// Stand-in for ads factories built from their dependencies (kind selects the product).
package com.google.android.gms.internal.ads;

public final class ux implements gf1 {
    public final Object[] dependencies;
    public final int kind;

    public ux(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.dependencies = new Object[] {a, b, c, d, e, f, g};
        this.kind = kind;
    }
}
