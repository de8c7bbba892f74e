// Stand-in for the core library's ViewCompat static view map.
package compat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap sViewPropertyAnimatorMap = new WeakHashMap();
}
