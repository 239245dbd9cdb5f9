/*
 * Runs the input through the saturation/contrast chain, a SharpenFilter (0.35, 0.5, 4.0) and a
 * VignetteFilter at 2.0, in series, and setParameter reaches only the chain. The context argument
 * is never read, which lets DefaultPreset pass null.
 */
package app.filter;

import android.content.Context;

import app.effect.SharpenFilter;
import app.effect.VignetteFilter;
import app.gpu.FilterGroup;

public class VignetteGroup extends FilterGroup {
    SaturationContrastFilter chain;

    public VignetteGroup(Context context) {
        chain = new SaturationContrastFilter();
        SharpenFilter sharpenFilter = new SharpenFilter(0.35f, 0.5f, 4.0f);
        VignetteFilter vignette = new VignetteFilter(2.0f);
        this.chain.addTarget(sharpenFilter);
        sharpenFilter.addTarget(vignette);
        vignette.addTarget(this);
        addStartFilter(this.chain);
        addMiddleFilter(sharpenFilter);
        setEndFilter(vignette);
    }

    @Override
    public void setParameter(String key, float level) {
        this.chain.setParameter(key, level);
    }
}
