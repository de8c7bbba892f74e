// Stand-in for Dagger's Provider as the ads graph in b_2 uses it: providers are only wired together.
package com.google.android.gms.internal.ads;

public interface gf1 {
}
