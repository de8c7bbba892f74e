// Stand-in for a library equality helper (z): null-safe equals.
package e5;

import java.util.Objects;

public final class b_2 {
    public static boolean z(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
