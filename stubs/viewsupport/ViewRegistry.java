// Stand-in for the core library's ViewCompat static view map.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
