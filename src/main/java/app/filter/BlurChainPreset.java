/*
 * Supplies a BlurChainGroup with its chain saturation lowered.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class BlurChainPreset extends FilterPreset {
    public BlurChainPreset(Context context) {
        super.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new BlurChainGroup();
        // Gamma level 8 sets the chain's saturation to 0.1 × 8 = 0.8.
        this.filter.setParameter(FilterPreset.KEY_GAMMA, 8);
        return this.filter;
    }
}
