package f;

public final class Interpolation {

    /**
     * Moves start by size times (scale - fraction): the thumb of a switch sits flush with the left
     * end at fraction 0 and with the right end at fraction 1.
     */
    public static float shift(float scale, float fraction, float size, float start) {
        return start + size * (scale - fraction);
    }
}
