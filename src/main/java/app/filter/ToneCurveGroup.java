/*
 * Combines a HighlightFilter on input 0 with a 1.4 GammaFilter on input 1, and both take the
 * group's input. The combiner is a BlendFilter when useBlend is true and a LightenFilter
 * otherwise. The group has no adjustable parameters of its own.
 */
package app.filter;

import app.adjust.GammaFilter;
import app.blend.BlendFilter;
import app.blend.LightenFilter;
import app.effect.HighlightFilter;
import app.gpu.FilterGroup;
import app.gpu.MultiInputFilter;

public class ToneCurveGroup extends FilterGroup {
    public ToneCurveGroup(boolean useBlend) {
        HighlightFilter highlightFilter = new HighlightFilter();
        GammaFilter gammaFilter = new GammaFilter(1.4f);
        MultiInputFilter mode;
        if (useBlend) {
            mode = new BlendFilter();
        } else {
            mode = new LightenFilter();
        }
        highlightFilter.addTarget(mode);
        gammaFilter.addTarget(mode);
        mode.addTarget(this);
        mode.setInput(highlightFilter, 0);
        mode.setInput(gammaFilter, 1);
        addStartFilter(highlightFilter);
        addStartFilter(gammaFilter);
        setEndFilter(mode);
    }
}
