/*
 * Builds a fixed graph. A 0.4 grey TintFilter feeds a SharpenFilter, a MultiplyFilter combines the
 * sharpened result with a ColorCurveGroup, and a ColorMixFilter mixes that product with a
 * GammaFilter branch that starts at 1.2. All three start filters take the group's input.
 * setParameter maps gamma to level / 10, steps to 3 + level and strength to the tint on all
 * channels. Other keys are ignored, and the sharpen amount and ColorCurveGroup strength stay at
 * their constructor values.
 */
package app.filter;

import app.adjust.GammaFilter;
import app.adjust.TintFilter;
import app.blend.ColorMixFilter;
import app.blend.MultiplyFilter;
import app.effect.SharpenFilter;
import app.gpu.FilterGroup;

public class MultiToneGroup extends FilterGroup {
    float blendStrength = 1.2f;
    GammaFilter gamma;
    SharpenFilter sharpen;
    TintFilter tintFilter = new TintFilter(new float[]{0.4f, 0.4f, 0.4f}, 1.0f);
    float ratio = 0.4f;
    int steps = 6;

    public MultiToneGroup() {
        ColorCurveGroup colorCurveGroup = new ColorCurveGroup();
        // Starts at 6 steps, the value that steps level 3 gives.
        this.sharpen = new SharpenFilter(0.27f, 1.0f, this.steps);
        MultiplyFilter multilpy = new MultiplyFilter();
        this.tintFilter.addTarget(this.sharpen);
        this.sharpen.addTarget(multilpy);
        colorCurveGroup.addTarget(multilpy);
        // The sharpened branch goes on input 0 and the curve branch on input 1.
        multilpy.setInput(this.sharpen, 0);
        multilpy.setInput(colorCurveGroup, 1);
        this.gamma = new GammaFilter(this.blendStrength);
        ColorMixFilter colorMixFilter = new ColorMixFilter();
        multilpy.addTarget(colorMixFilter);
        this.gamma.addTarget(colorMixFilter);
        colorMixFilter.addTarget(this);
        colorMixFilter.setInput(multilpy, 0);
        colorMixFilter.setInput(this.gamma, 1);
        addStartFilter(colorCurveGroup);
        addStartFilter(this.tintFilter);
        addStartFilter(this.gamma);
        addMiddleFilter(this.sharpen);
        addMiddleFilter(multilpy);
        setEndFilter(colorMixFilter);
    }

    @Override
    public void setParameter(String key, float level) {
        if (key.equals(FilterPreset.KEY_GAMMA)) {
            this.blendStrength = level / 10.0f;
            this.gamma.setGamma(this.blendStrength);
        } else if (key.equals(FilterPreset.KEY_STEPS)) {
            // The cast truncates toward zero, so level 3.9 still gives 6.
            this.steps = (int) (3.0f + level);
            this.sharpen.setSteps(this.steps);
        } else if (key.equals(FilterPreset.KEY_STRENGTH)) {
            // Level 4 restores the starting 0.4 tint.
            this.ratio = level / 10.0f;
            this.tintFilter.setTint(this.ratio, this.ratio, this.ratio);
        }
    }
}
