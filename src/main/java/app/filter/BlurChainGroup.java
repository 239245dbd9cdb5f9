/*
 * Runs the input through the saturation/contrast chain and then an EdgeFilter built with 5. Only
 * the chain's parameters can be changed, through setParameter.
 */
package app.filter;

import app.effect.EdgeFilter;
import app.gpu.FilterGroup;

public class BlurChainGroup extends FilterGroup {
    SaturationContrastFilter chain = new SaturationContrastFilter();

    public BlurChainGroup() {
        EdgeFilter middle = new EdgeFilter(5);
        chain.addTarget(middle);
        middle.addTarget(this);
        addStartFilter(chain);
        setEndFilter(middle);
    }

    @Override
    public void setParameter(String key, float level) {
        chain.setParameter(key, level);
    }
}
