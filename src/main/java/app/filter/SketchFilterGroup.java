/*
 * Runs the input through a fixed serial chain ending in an image overlay group. Only the
 * GammaFilter stage can be adjusted, through the gamma key, while the sharpness, sharpen, tone and
 * overlay stages keep their constructor settings.
 */
package app.filter;

import android.content.Context;

import app.adjust.GammaFilter;
import app.color.DrawableIds;
import app.effect.SharpenFilter;
import app.effect.ToneFilter;
import app.gpu.FilterGroup;
import app.kernel.SharpnessFilter;

/**
 * The chain is sharpness, sharpen, tone, gamma, then the drawingtool1 image overlay as output.
 */
public class SketchFilterGroup extends FilterGroup {

    /**
     * Gamma of the GammaFilter stage, starting at 1.0.
     */
    float strength = 1.0f;
    GammaFilter gammaFilter;

    public SketchFilterGroup(Context context) {
        SharpnessFilter sharpnessFilter = new SharpnessFilter(1, 5.0f);
        // Unlike the presets that use ImageFilterGroup directly, this group passes 2 as the third
        // argument and true as the last.
        ImageFilterGroup imageFilterGroup = new ImageFilterGroup(context, DrawableIds.mn_ph_sk_img_filter_drawingtool1, 2, FilterPreset.BLEND_MODE_B, true);
        SharpenFilter sharpenFilter = new SharpenFilter(0.3f, 1.0f, 45.0f);
        ToneFilter toneFilter = new ToneFilter(2);
        sharpnessFilter.addTarget(sharpenFilter);
        sharpenFilter.addTarget(toneFilter);
        this.gammaFilter = new GammaFilter(this.strength);
        toneFilter.addTarget(this.gammaFilter);
        this.gammaFilter.addTarget(imageFilterGroup);
        imageFilterGroup.addTarget(this);
        addStartFilter(sharpnessFilter);
        // Middle filters are registered gamma first, the reverse of the order they run in.
        addMiddleFilter(this.gammaFilter);
        addMiddleFilter(toneFilter);
        addMiddleFilter(sharpenFilter);
        setEndFilter(imageFilterGroup);
    }

    @Override
    public void setParameter(String key, float value) {
        if (key.equals(FilterPreset.KEY_GAMMA)) {
            // value is a float, so the division is in floating point: 7 gives gamma 0.7 and 10
            // restores 1.0.
            strength = value / 10;
            gammaFilter.setGamma(strength);
        } else if (key.equals(FilterPreset.KEY_STEPS)) {

        }
    }
}
