// Stand-in for the shaded Guava string helper used by the Play Billing library.
package common;

public final class Strings {
    public static String concat(String text, int value) {
        return text + value;
    }
}
