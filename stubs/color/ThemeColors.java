// Stand-in for Material's colour lookup on a view: the colour its theme gives an attribute.
package color;

import android.view.View;

public final class ThemeColors {
    public static int getThemeColor(View view, int attr) {
        return theme.ThemeColors.resolveColor(view.getContext(), attr, 0);
    }
}
