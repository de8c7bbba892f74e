// Stand-in for Play services' Preconditions: m checks that a string is not empty.
package q4;

public final class a_2 {
    public static String m(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
