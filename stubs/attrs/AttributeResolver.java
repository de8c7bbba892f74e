// Stand-in for Material's attribute lookup: the theme's value for attr, or an error naming the user.
package attrs;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeResolver {
    public static TypedValue resolveOrThrow(int attr, Context context, String user) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(user + " requires a value for attribute " + attr + " in the theme.");
        }
        return value;
    }
}
