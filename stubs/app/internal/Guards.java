// Stand-in for the Kotlin library's null checks on parameters and results.
package app.internal;

public abstract class Guards {
    public static void checkParam(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkResult(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
