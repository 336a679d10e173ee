/*
 * Reads the elevation-overlay theme attributes and the display density from a Context once, at
 * construction, into final fields. Later theme or configuration changes are not reflected.
 */
package ui.elevation;

import android.content.Context;

import attrs.AttrResolver;

import colors.ColorResolver;

import wpap.poster.maker.style.popart.R;

public final class ElevationOverlay {

    /**
     * Math.round returns the long 5 here, and the cast narrows it to the int 5.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        // The flag is false when the theme does not supply the attribute.
        this.enabled = AttrResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        // Each colour falls back to 0 when its attribute cannot be resolved.
        this.overlayColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ColorResolver.resolveColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
