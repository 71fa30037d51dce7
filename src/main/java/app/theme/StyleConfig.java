/*
 * Reads several theme attributes and the display density from a Context once, into immutable
 * fields.
 */
package app.theme;

import android.content.Context;

import com.bumptech.glide.d;

import theme.ThemeAttrs;

public final class StyleConfig {
    /**
     * Math.round(5.1000000000000005) gives 5L, and the cast makes it int 5.
     */
    public static final int ROUND_VALUE = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final float density;
    public final int margin;
    public final int padding;
    public final int radius;

    public StyleConfig(Context context) {
        this.enabled = d.x(context, 2130968994, false);
        this.padding = ThemeAttrs.resolveInt(context, 2130968993, 0);
        this.margin = ThemeAttrs.resolveInt(context, 2130968992, 0);
        this.radius = ThemeAttrs.resolveInt(context, 2130968867, 0);
        // Density is the display scale factor, e.g. 2.0 on a screen with twice the baseline pixel
        // density.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
