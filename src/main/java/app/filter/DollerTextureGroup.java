/*
 * Feeds the saturation/contrast chain into a SaturationFilter (1, 2.0), which goes to BlendFilter
 * input 0. A ColorMixGroup on the group's input fills input 1, and the blend passes through a
 * DrawingFilterGroup that yields the output. mode and variant go to that DrawingFilterGroup
 * unchanged. Only the chain answers setParameter, so the fixed saturation, the colour mix and the
 * drawing stage keep their constructor settings.
 */
package app.filter;

import android.content.Context;

import app.blend.BlendFilter;
import app.gpu.FilterGroup;
import app.kernel.SaturationFilter;

public class DollerTextureGroup extends FilterGroup {
    SaturationContrastFilter chain = new SaturationContrastFilter();

    public DollerTextureGroup(Context context, int mode, int variant) {
        ColorMixGroup colorMixGroup = new ColorMixGroup();
        SaturationFilter saturationFilter = new SaturationFilter(1, 2.0f);
        BlendFilter blendMode = new BlendFilter();
        DrawingFilterGroup drawingFilterGroup = new DrawingFilterGroup(context, mode, variant);
        this.chain.addTarget(saturationFilter);
        saturationFilter.addTarget(blendMode);
        colorMixGroup.addTarget(blendMode);
        blendMode.addTarget(drawingFilterGroup);
        blendMode.setInput(saturationFilter, 0);
        blendMode.setInput(colorMixGroup, 1);
        drawingFilterGroup.addTarget(this);
        addStartFilter(this.chain);
        addStartFilter(colorMixGroup);
        addMiddleFilter(saturationFilter);
        addMiddleFilter(blendMode);
        setEndFilter(drawingFilterGroup);
    }

    @Override
    public void setParameter(String key, float level) {
        this.chain.setParameter(key, level);
    }
}
