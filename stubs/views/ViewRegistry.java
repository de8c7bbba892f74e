// Stand-in for the core library's ViewCompat static view map.
package views;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
