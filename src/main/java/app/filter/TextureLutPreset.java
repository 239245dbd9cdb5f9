/*
 * Supplies LutFilterGroup's overlay layout, with the 0.6 tint, the ColorCurveGroup and gamma 1.3
 * at their starting values.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class TextureLutPreset extends FilterPreset {
    public TextureLutPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new LutFilterGroup(context, true);
        return this.filter;
    }
}
