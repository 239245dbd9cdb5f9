/*
 * Mixes a CurveAdjuster on MixFilter input 0 with a blend-mode ToneCurveGroup on input 1, and both
 * take the group's input. Only the adjuster's strength can be changed.
 */
package app.filter;

import app.adjust.CurveAdjuster;
import app.blend.MixFilter;
import app.gpu.FilterGroup;

public class ColorCurveGroup extends FilterGroup {
    float level = 0.2f;
    CurveAdjuster curveAdjuster;

    public ColorCurveGroup() {
        ToneCurveGroup toneCurveGroup = new ToneCurveGroup(true);
        this.curveAdjuster = new CurveAdjuster(this.level);
        MixFilter mixFilter = new MixFilter();
        toneCurveGroup.addTarget(mixFilter);
        this.curveAdjuster.addTarget(mixFilter);
        mixFilter.addTarget(this);
        mixFilter.setInput(this.curveAdjuster, 0);
        mixFilter.setInput(toneCurveGroup, 1);
        addStartFilter(this.curveAdjuster);
        addStartFilter(toneCurveGroup);
        setEndFilter(mixFilter);
    }

    @Override
    public void setParameter(String key, float level) {
        // Any key other than strength is ignored. The level is divided by 10, so level 2 restores
        // the starting 0.2.
        if (key.equals(FilterPreset.KEY_STRENGTH)) {
            this.level = level / 10.0f;
            this.curveAdjuster.setStrength(this.level);
        }
    }
}
