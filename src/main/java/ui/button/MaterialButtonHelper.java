/*
 * Builds and updates the layered background of a MaterialButton. updateBackground creates three
 * shapes: a filled, stroked background; a transparent shape carrying a surface-coloured stroke;
 * and a ripple mask. It wraps them with the current insets, installs the result on the button and
 * keeps the layered root in layerDrawable. getGradientDrawable and getOuterLayer index into that
 * root, so they return null until updateBackground has run. updateTintColors and
 * updateShapeAppearance then change those shapes in place instead of rebuilding, and isUpdating
 * suppresses rebuilds triggered by inset and shape changes.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import color.ThemeColors;

import com.google.android.material.button.MaterialButton;

import compat.ViewCompat;
import compat.ViewCompatApi17;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.WeakHashMap;

import pgws.project.notebook.R;

import ripple.RippleDrawableCompat;
import ripple.RippleDrawableCompatState;
import ripple.RippleUtils;

import shape.MaterialShapeDrawable;
import shape.MaterialShapeDrawableState;
import shape.ShapeAppearanceModel;
import shape.Shapeable;

public final class MaterialButtonHelper {
    /**
     * True on API level 22 and below, where updateShapeAppearance rebuilds the whole background.
     */
    public static final boolean IS_PRE_LOLLIPOP_MR1;
    public static final boolean IS_LOLLIPOP_OR_LATER;
    public final MaterialButton button;
    public boolean isBackgroundEnabled;
    public boolean useSurfaceColor;
    /**
     * Root of the installed background: a RippleDrawable whose layer 0 is the inset content and
     * layer 1 the mask, or a plain three-layer stack in the other branch.
     */
    public LayerDrawable layerDrawable;
    public ShapeAppearanceModel shapeAppearanceModel;
    public boolean isPending = false;
    public boolean isCheckable = false;
    public boolean isUpdating = false;
    /**
     * Insets are applied by the InsetDrawable and also folded into the button padding by
     * updateInsets.
     */
    public int insetTop = 0;
    public int insetBottom = 0;
    public int insetLeft = 0;
    public int insetRight = 0;
    public PorterDuff.Mode tintMode;
    public ColorStateList tint;
    public Drawable rippleMask;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public int elevation;
    public ColorStateList rippleColor;

    static {
        IS_LOLLIPOP_OR_LATER = true;
        IS_PRE_LOLLIPOP_MR1 = Build.VERSION.SDK_INT <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.useSurfaceColor = false;
        this.isBackgroundEnabled = true;
        this.button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final Shapeable getOuterLayer() {
        LayerDrawable drawable = this.layerDrawable;
        if (drawable != null && drawable.getNumberOfLayers() > 1) {
            // Picks the ripple mask: layer 2 of the three-layer stack, or layer 1 of the
            // RippleDrawable root.
            return (Shapeable) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1));
        }
        return null;
    }

    public final MaterialShapeDrawable getGradientDrawable(boolean surfaceColorStroke) {
        LayerDrawable drawable = this.layerDrawable;
        if (drawable != null && drawable.getNumberOfLayers() > 0) {
            LayerDrawable layers;
            if (IS_LOLLIPOP_OR_LATER) {
                // Unwraps the ripple's content layer, an InsetDrawable, to reach the stack of
                // surface-stroke and background shapes.
                layers = (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable();
            } else {
                layers = this.layerDrawable;
            }
            // Layer 0 holds the surface colour stroke, layer 1 the background.
            int index = 1;
            if (surfaceColorStroke) {
                index = 0;
            }
            return (MaterialShapeDrawable) layers.getDrawable(index);
        }
        return null;
    }

    public final void updateTintColors() {
        MaterialShapeDrawable gradientDrawable = getGradientDrawable(false);
        MaterialShapeDrawable gradientDrawable2 = getGradientDrawable(true);
        if (gradientDrawable != null) {
            // The stroke width is written straight into the drawable state, so invalidateSelf is
            // needed to redraw with it.
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            gradientDrawable.drawableState.strokeWidth = width;
            gradientDrawable.invalidateSelf();
            MaterialShapeDrawableState state = gradientDrawable.drawableState;
            // Compared by reference: the state refresh runs whenever a different ColorStateList
            // object is set, even one that is equal in value.
            if (state.strokeColor != colorStateList) {
                state.strokeColor = colorStateList;
                gradientDrawable.onStateChange(gradientDrawable.getState());
            }
            if (gradientDrawable2 != null) {
                float surfaceWidth = this.strokeWidth;
                int color = 0;
                // Without useSurfaceColor, the surface stroke colour is 0 (fully transparent), so
                // only the main stroke shows.
                if (this.useSurfaceColor) {
                    color = ThemeColors.getThemeColor(this.button, R.attr.colorSurface);
                }
                gradientDrawable2.drawableState.strokeWidth = surfaceWidth;
                gradientDrawable2.invalidateSelf();
                ColorStateList surfaceColor = ColorStateList.valueOf(color);
                MaterialShapeDrawableState surfaceState = gradientDrawable2.drawableState;
                if (surfaceState.strokeColor != surfaceColor) {
                    surfaceState.strokeColor = surfaceColor;
                    gradientDrawable2.onStateChange(gradientDrawable2.getState());
                }
            }
        }
    }

    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        // On API 22 and below, the whole background is rebuilt with the new model instead of being
        // reshaped. While isUpdating is set, this branch is skipped and the in-place path runs
        // instead.
        if (IS_PRE_LOLLIPOP_MR1 && !this.isUpdating) {
            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            MaterialButton materialButton = this.button;
            // Padding is read before the rebuild and written back after it, so installing the new
            // background leaves the button's padding unchanged.
            int paddingStart = ViewCompatApi17.getPaddingStart(materialButton);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewCompatApi17.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            ViewCompatApi17.setPaddingRelative(materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // In-place path: the background, the surface stroke and the ripple mask each take the new
        // model, and any missing layer is skipped.
        if (getGradientDrawable(false) != null) {
            getGradientDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getGradientDrawable(true) != null) {
            getGradientDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getOuterLayer() != null) {
            getOuterLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int insetTop, int insetBottom) {
        WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        MaterialButton materialButton = this.button;
        int paddingStart = ViewCompatApi17.getPaddingStart(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompatApi17.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are kept so padding shifts only by the change: with paddingTop 20, old
        // insetTop 6 and new insetTop 10, the new top padding is 24.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;

        boolean updating = this.isUpdating;
        // Stored before updateBackground, which reads insetTop and insetBottom when it builds the
        // InsetDrawable.
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;

        // While isUpdating is set, the background is not rebuilt, but the padding below still
        // moves by the inset change.
        if (!updating) {
            updateBackground();
        }
        ViewCompatApi17.setPaddingRelative(materialButton, paddingStart, (paddingTop + insetTop) - oldInsetTop, paddingEnd, (paddingBottom + insetBottom) - oldInsetBottom);
    }

    public final void updateBackground() {
        // Main shape, filled with tint and tintMode and stroked with strokeWidth and strokeColor.
        // A null tintMode leaves the drawable's default mode in place.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);

        backgroundDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(backgroundDrawable, this.tint);

        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(backgroundDrawable, mode);
        }

        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        backgroundDrawable.drawableState.strokeWidth = width;
        backgroundDrawable.invalidateSelf();
        MaterialShapeDrawableState state = backgroundDrawable.drawableState;
        if (state.strokeColor != colorStateList) {
            state.strokeColor = colorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }

        MaterialShapeDrawable surfaceStrokeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // Tint 0 makes this shape's fill transparent, so it contributes only its stroke, which is
        // drawn beneath the background shape.
        surfaceStrokeDrawable.setTint(0);
        surfaceStrokeDrawable.drawableState.strokeWidth = width;
        surfaceStrokeDrawable.invalidateSelf();

        int color = 0;

        boolean useSurface = this.useSurfaceColor;
        MaterialButton materialButton = this.button;
        if (useSurface) {
            color = ThemeColors.getThemeColor(materialButton, R.attr.colorSurface);
        }

        ColorStateList surfaceColor = ColorStateList.valueOf(color);
        MaterialShapeDrawableState surfaceState = surfaceStrokeDrawable.drawableState;
        if (surfaceState.strokeColor != surfaceColor) {
            surfaceState.strokeColor = surfaceColor;
            surfaceStrokeDrawable.onStateChange(surfaceStrokeDrawable.getState());
        }

        Drawable background;
        if (IS_LOLLIPOP_OR_LATER) {
            // The mask is tinted -1 (opaque white) and shares the shape model, so the ripple is
            // clipped to the button's shape.
            DrawableCompat.setTint(this.rippleMask = new MaterialShapeDrawable(this.shapeAppearanceModel), -1);
            ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);

            // Layer order matters: getGradientDrawable reads index 0 as the surface stroke and
            // index 1 as the background.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceStrokeDrawable, backgroundDrawable});

            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);

            Drawable drawable = this.rippleMask;
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, insetDrawable, drawable);
            background = rippleDrawable;
            // RippleDrawable is a LayerDrawable, so the ripple itself is kept as the root that the
            // lookup methods index into.
            this.layerDrawable = rippleDrawable;
        } else {
            ShapeAppearanceModel model = this.shapeAppearanceModel;

            MaterialShapeDrawable maskShape = new MaterialShapeDrawable(model);

            RippleDrawableCompatState rippleState = new RippleDrawableCompatState(maskShape);
            DrawableCompat.setTintList(this.rippleMask = new RippleDrawableCompat(rippleState), RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            // Same order as the ripple path plus the mask as layer 2, which getOuterLayer picks
            // when there are more than two layers.
            LayerDrawable layers = new LayerDrawable(new Drawable[]{surfaceStrokeDrawable, backgroundDrawable, this.rippleMask});
            this.layerDrawable = layers;

            background = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setInternalBackground(background);

        // Must follow the layerDrawable assignment above. Elevation and the button's current
        // drawable state are applied to the new background shape so it matches the pressed or
        // enabled state at once.
        MaterialShapeDrawable shapeDrawable = getGradientDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }
}
