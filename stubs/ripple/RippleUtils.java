// Stand-in for Material's ripple colour helper: a missing colour becomes transparent.
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleUtils {
    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
