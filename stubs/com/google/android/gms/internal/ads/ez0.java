// Stand-in for the shaded Guava UnmodifiableIterator used by the Play Billing library.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public abstract class ez0 implements Iterator {
}
