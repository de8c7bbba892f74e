// Stand-in for Dagger's caching wrapper; as nothing reads a value here, it hands back the provider.
package com.google.android.gms.internal.ads;

public final class ze1 {
    public static gf1 b(gf1 provider) {
        return provider;
    }
}
