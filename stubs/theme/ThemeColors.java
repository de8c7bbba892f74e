// Stand-in for Material's theme colour lookup: the colour an attribute resolves to, or a default.
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeColors {
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultColor;
    }
}
