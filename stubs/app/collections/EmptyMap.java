// Stand-in for the Kotlin library's shared empty map.
package app.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class EmptyMap extends AbstractMap {
    public static final EmptyMap instance = new EmptyMap();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
