/*
 * Runs the input through the saturation/contrast chain, a SaturationFilter (1, 2.0) and a
 * GrainFilter at 0.4, in series. setParameter reaches only the chain, so the other two stages keep
 * their constructor settings.
 */
package app.filter;

import android.content.Context;

import app.adjust.GrainFilter;
import app.gpu.FilterGroup;
import app.kernel.SaturationFilter;

public class SoftGlowGroup extends FilterGroup {
    SaturationContrastFilter chain = new SaturationContrastFilter();

    public SoftGlowGroup(Context context) {
        SaturationFilter middle = new SaturationFilter(1, 2.0f);
        GrainFilter end = new GrainFilter(0.4f);
        this.chain.addTarget(middle);
        middle.addTarget(end);
        end.addTarget(this);
        addStartFilter(this.chain);
        addMiddleFilter(middle);
        setEndFilter(end);
    }

    @Override
    public void setParameter(String key, float level) {
        this.chain.setParameter(key, level);
    }
}
