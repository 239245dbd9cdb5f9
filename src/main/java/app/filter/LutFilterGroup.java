/*
 * Builds one of two graphs, chosen by preset. In both, a TintFilter feeds a SharpenFilter, a third
 * start filter is combined with the sharpened result, and a ColorMixFilter mixes that combination
 * with a GammaFilter branch. When preset is true the combiner is an OverlayFilter over a
 * ColorCurveGroup. When it is false the combiner is a MultiplyFilter over a ContrastFilter, with a
 * weaker tint and stronger sharpen settings. setParameter retunes gamma, sharpen steps and tint
 * strength in either layout.
 */
package app.filter;

import android.content.Context;

import app.adjust.ContrastFilter;
import app.adjust.GammaFilter;
import app.adjust.TintFilter;
import app.blend.ColorMixFilter;
import app.blend.MultiplyFilter;
import app.blend.OverlayFilter;
import app.effect.SharpenFilter;
import app.gpu.FilterGroup;

public class LutFilterGroup extends FilterGroup {
    /**
     * Gamma of the GammaFilter branch, which setParameter sets to level / 10.
     */
    float blend = 1.3f;
    GammaFilter gamma;
    SharpenFilter sharpen;
    /**
     * Grey tint level. Each layout starts it equal to the tint array it builds, 0.6 or 0.35.
     */
    float strength;
    TintFilter tint;
    /**
     * Sharpen steps, starting at 5. setParameter stores 3 plus the level.
     */
    int steps = 5;

    public LutFilterGroup(Context context, boolean preset) {
        if (preset) {
            this.strength = 0.6f;
            this.tint = new TintFilter(new float[]{0.6f, 0.6f, 0.6f}, 1.0f);
            ColorCurveGroup colorCurveGroup = new ColorCurveGroup();
            this.sharpen = new SharpenFilter(0.17f, 0.7f, this.steps);
            OverlayFilter overlayFilter = new OverlayFilter();
            this.tint.addTarget(this.sharpen);
            this.sharpen.addTarget(overlayFilter);
            colorCurveGroup.addTarget(overlayFilter);
            // The sharpened branch goes on input 0 and the curve branch on input 1.
            overlayFilter.setInput(this.sharpen, 0);
            overlayFilter.setInput(colorCurveGroup, 1);
            this.gamma = new GammaFilter(this.blend);
            ColorMixFilter colorMixFilter = new ColorMixFilter();
            overlayFilter.addTarget(colorMixFilter);
            this.gamma.addTarget(colorMixFilter);
            colorMixFilter.addTarget(this);
            colorMixFilter.setInput(overlayFilter, 0);
            colorMixFilter.setInput(this.gamma, 1);
            addStartFilter(colorCurveGroup);
            addStartFilter(this.tint);
            addStartFilter(this.gamma);
            addMiddleFilter(this.sharpen);
            addMiddleFilter(overlayFilter);
            setEndFilter(colorMixFilter);
            // Returning here keeps the multiply layout from being built on top of this one.
            return;
        }
        this.strength = 0.35f;
        this.tint = new TintFilter(new float[]{0.35f, 0.35f, 0.35f}, 1.0f);
        ContrastFilter colorCurveGroup2 = new ContrastFilter();
        this.sharpen = new SharpenFilter(0.27f, 0.9f, this.steps);
        MultiplyFilter multilpy = new MultiplyFilter();
        this.tint.addTarget(this.sharpen);
        this.sharpen.addTarget(multilpy);
        colorCurveGroup2.addTarget(multilpy);
        multilpy.setInput(this.sharpen, 0);
        multilpy.setInput(colorCurveGroup2, 1);
        this.gamma = new GammaFilter(this.blend);
        ColorMixFilter colorMixFilter2 = new ColorMixFilter();
        multilpy.addTarget(colorMixFilter2);
        this.gamma.addTarget(colorMixFilter2);
        colorMixFilter2.addTarget(this);
        colorMixFilter2.setInput(multilpy, 0);
        colorMixFilter2.setInput(this.gamma, 1);
        addStartFilter(colorCurveGroup2);
        addStartFilter(this.tint);
        addStartFilter(this.gamma);
        addMiddleFilter(this.sharpen);
        addMiddleFilter(multilpy);
        setEndFilter(colorMixFilter2);
    }

    @Override
    public void setParameter(String key, float level) {
        if (key.equals(FilterPreset.KEY_GAMMA)) {
            // Level 13 restores the starting gamma of 1.3.
            this.blend = level / 10.0f;
            this.gamma.setGamma(this.blend);
        } else if (key.equals(FilterPreset.KEY_STEPS)) {
            // The cast truncates, so level 2 and level 2.7 both give 5 steps.
            this.steps = (int) (3.0f + level);
            this.sharpen.setSteps(this.steps);
        } else if (key.equals(FilterPreset.KEY_STEPS)) {
            this.steps = (int) (3.0f + level);
            this.sharpen.setSteps(this.steps);
        } else if (key.equals(FilterPreset.KEY_STRENGTH)) {
            // Level 6 gives the 0.6 grey tint of the overlay layout on all three channels.
            this.strength = level / 10.0f;
            this.tint.setTint(this.strength, this.strength, this.strength);
        }
    }
}
