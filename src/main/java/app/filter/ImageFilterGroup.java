package app.filter;

import android.content.Context;

import app.blend.MultiplyFilter;
import app.blend.OverlayFilter;
import app.gpu.FilterGroup;
import app.gpu.MultiInputFilter;
import app.kernel.SaturationFilter;

/**
 * Texture sketch: the adjustable chain, then the drawable's luminance-band pattern (a 2×2 atlas,
 * tiled tiles times, see HalftoneFilter) laid over the chain output, by multiply with
 * BLEND_MODE_A or overlay with BLEND_MODE_B. With monochrome the result is turned grey.
 * KEY_GAMMA, KEY_CONTRAST and KEY_STRENGTH go to the chain.
 */
public class ImageFilterGroup extends FilterGroup {
    SaturationContrastFilter chain = new SaturationContrastFilter();

    public ImageFilterGroup(Context context, int drawableId, int tiles, int blendMode, boolean monochrome) {
        HalftoneFilter pattern = new HalftoneFilter(context, drawableId, tiles);
        MultiInputFilter blend = blendMode == FilterPreset.BLEND_MODE_A ? new MultiplyFilter() : new OverlayFilter();
        this.chain.addTarget(pattern);
        this.chain.addTarget(blend);
        pattern.addTarget(blend);
        blend.setInput(this.chain, 0);
        blend.setInput(pattern, 1);
        addStartFilter(this.chain);
        addMiddleFilter(pattern);
        if (monochrome) {
            SaturationFilter grey = new SaturationFilter(1, 0f);
            blend.addTarget(grey);
            grey.addTarget(this);
            addMiddleFilter(blend);
            setEndFilter(grey);
        } else {
            blend.addTarget(this);
            setEndFilter(blend);
        }
    }

    @Override
    public void setParameter(String key, float level) {
        this.chain.setParameter(key, level);
    }
}
