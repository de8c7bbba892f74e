// Stand-in for library helpers (Kotlin intrinsics, theme lookups): null checks, equality and a theme
// boolean.
package common;

import android.content.Context;
import android.util.TypedValue;

import java.util.Objects;

public final class CommonUtils {
    public static void checkNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /**
     * Kotlin's message also names the calling method; this stub gives only the parameter name.
     */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
