/*
 * Supplies a GlowGroup with its end gamma at 0.6 (level 6 / 10) and chain strength 5, which gives
 * brightness 0.06 × 5 − 0.3 = 0.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class GlowPreset extends FilterPreset {
    public GlowPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new GlowGroup(context);
        this.filter.setParameter(FilterPreset.KEY_GAMMA, 6);
        this.filter.setParameter(FilterPreset.KEY_STRENGTH, 5);
        return this.filter;
    }
}
