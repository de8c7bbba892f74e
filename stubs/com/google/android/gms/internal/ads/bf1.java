// Stand-in for Dagger's instance factory: a provider holding one given instance.
package com.google.android.gms.internal.ads;

public final class bf1 implements gf1 {
    public final Object instance;

    public bf1(Object instance) {
        this.instance = instance;
    }

    public static bf1 a(Object instance) {
        return new bf1(instance);
    }
}
