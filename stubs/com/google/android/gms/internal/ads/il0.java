// Stand-in for an ads factory built from one dependency (kind selects the product).
package com.google.android.gms.internal.ads;

public final class il0 implements gf1 {
    public final gf1 dependency;
    public final int kind;

    public il0(gf1 dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }
}
