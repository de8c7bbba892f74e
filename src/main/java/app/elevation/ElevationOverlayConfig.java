/*
 * Reads the elevation-overlay settings from the current theme once, in the constructor, into final
 * fields. These are an enabled flag with false as its fallback, three colors with
 * Color.TRANSPARENT as their fallback, and the display density.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import pgws.project.notebook.R;

/**
 * Holds configuration data for the elevation overlay feature.
 */
public final class ElevationOverlayConfig {

	/**
	 * Math.round(5.1000000000000005) gives 5, so the default shadow is 5 dp.
	 */
	public static final int DEFAULT_SHADOW_DP = (int) Math.round(5.1000000000000005);

	public final boolean enabled;
	@ColorInt
	public final int overlayColor;
	@ColorInt
	public final int accentColor;
	@ColorInt
	public final int surfaceColor;
	public final float density;

	public ElevationOverlayConfig(Context context) {
		this.enabled = common.CommonUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		this.overlayColor = theme.ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
		this.accentColor =
				theme.ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, Color.TRANSPARENT);
		this.surfaceColor = theme.ThemeColors.resolveColor(context, R.attr.colorSurface, Color.TRANSPARENT);
		// Density is the dp-to-pixel scale, so at 2.0 the default 5 dp shadow spans 10 px.
		this.density = context.getResources().getDisplayMetrics().density;
	}
}
