package app.async;

/**
 * Small arithmetic and string helpers shared by the drawing views.
 */
public final class LayoutMath {

    /**
     * Far edge of a span of size centred in total: (total - size) / divisor + size, in integer
     * arithmetic like the near edge the callers compute beside it.
     */
    public static int farEdge(int total, int size, int divisor, int span) {
        return (total - size) / divisor + span;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }
}
