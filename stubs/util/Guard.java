// Stand-in for a library's null check (checkNotNull).
package util;

public final class Guard {
    public static void check(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
