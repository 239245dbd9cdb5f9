/*
 * Builds a graph in which the saturation/contrast chain and a 0.2 blur both start from the group's
 * input. A BlendFilter combines them, with the chain on input 0 and the blur on input 1, and a
 * HalftoneFilter renders the blend as the output. Only the chain answers setParameter.
 */
package app.filter;

import android.content.Context;

import app.blend.BlendFilter;
import app.effect.BlurFilter;
import app.gpu.FilterGroup;

public class BlackboardFilterGroup extends FilterGroup {
    SaturationContrastFilter chain = new SaturationContrastFilter();

    public BlackboardFilterGroup(Context context, int mode, int color) {
        BlurFilter blurFilter = new BlurFilter(0.2f);
        BlendFilter blurBlendFilter = new BlendFilter();
        this.chain.addTarget(blurBlendFilter);
        blurFilter.addTarget(blurBlendFilter);
        blurBlendFilter.setInput(this.chain, 0);
        blurBlendFilter.setInput(blurFilter, 1);
        // mode becomes the halftone overlay's drawable id and color becomes its scaling, so the
        // preset's 2 tiles the pattern twice per axis.
        HalftoneFilter halftoneFilter = new HalftoneFilter(context, mode, color);
        blurBlendFilter.addTarget(halftoneFilter);
        halftoneFilter.addTarget(this);
        addStartFilter(this.chain);
        addStartFilter(blurFilter);
        addMiddleFilter(blurBlendFilter);
        setEndFilter(halftoneFilter);
    }

    @Override
    public void setParameter(String key, float level) {
        this.chain.setParameter(key, level);
    }
}
