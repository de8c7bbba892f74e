// Stand-in for Material's shape drawable state: its stroke width and colour.
package shape;

import android.content.res.ColorStateList;

public final class MaterialShapeDrawableState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
