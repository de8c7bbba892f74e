// Stand-in for Material's MaterialShapeDrawable: a plain GradientDrawable that keeps its shape model,
// stroke state, elevation and elevation overlay settings.
package shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import app.elevation.ElevationOverlayConfig;

/**
 * Model, stroke and elevation are only stored; drawing stays plain GradientDrawable, unlike
 * Material, which draws the shape, stroke and shadow.
 */
public class MaterialShapeDrawable extends GradientDrawable implements Shapeable {
    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    public ShapeAppearanceModel model;
    public ElevationOverlayConfig overlay;
    public float elevation;

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        this.model = model;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        this.model = model;
        invalidateSelf();
    }

    public void initializeElevationOverlay(Context context) {
        overlay = new ElevationOverlayConfig(context);
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }
}
