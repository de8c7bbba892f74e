// Stand-in for the Kotlin library's map helpers: the hash map capacity that holds a given count.
package app.maps;

public abstract class Assertions {
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) return expectedSize + 1;
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
