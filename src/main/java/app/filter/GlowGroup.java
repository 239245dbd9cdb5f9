/*
 * Runs the input through the saturation/contrast chain, a CurveFilter, an RgbCurveFilter and a
 * GammaFilter in series. setParameter routes each key to one of these stages instead of forwarding
 * everything to the chain: steps sets the curve radius, contrast and strength go to the chain, and
 * gamma drives the last GammaFilter.
 */
package app.filter;

import android.content.Context;
import android.graphics.Point;

import app.adjust.GammaFilter;
import app.adjust.RgbCurveFilter;
import app.gpu.FilterGroup;
import app.kernel.CurveFilter;

public class GlowGroup extends FilterGroup {
    CurveFilter curveFilter;
    float curveValue;
    GammaFilter gammaFilter;
    float opacity;
    SaturationContrastFilter chain;

    public GlowGroup(Context context) {
        this.curveValue = 0.003f;
        this.curveFilter = new CurveFilter(this.curveValue);
        this.opacity = 0.8f;
        Point[] points = new Point[3];
        points[0] = new Point(122, 0);
        points[1] = new Point(123, 255);
        points[2] = new Point(255, 255);
        // The same three points are passed for all four curve arguments.
        RgbCurveFilter rgbCurveFilter = new RgbCurveFilter(points, points, points, points);
        this.chain = new SaturationContrastFilter();
        this.gammaFilter = new GammaFilter(this.opacity);
        this.chain.addTarget(this.curveFilter);
        this.curveFilter.addTarget(rgbCurveFilter);
        rgbCurveFilter.addTarget(this.gammaFilter);
        this.gammaFilter.addTarget(this);
        addStartFilter(this.chain);
        addMiddleFilter(this.curveFilter);
        addMiddleFilter(rgbCurveFilter);
        setEndFilter(this.gammaFilter);
    }

    @Override
    public void setParameter(String key, float level) {
        if (key.equals(FilterPreset.KEY_STEPS)) {
            // Level 3 restores the starting radius of 0.003.
            this.curveValue = level / 1000.0f;
            this.curveFilter.setRadius(this.curveValue);
        } else if (key.equals(FilterPreset.KEY_CONTRAST)) {
            // Contrast is forwarded as the chain's gamma key, which sets saturation, so level 5
            // gives 0.5. The chain's own contrast is never changed here.
            this.chain.setParameter(FilterPreset.KEY_GAMMA, level);
        } else if (key.equals(FilterPreset.KEY_STRENGTH)) {
            this.chain.setParameter(FilterPreset.KEY_STRENGTH, level);
        } else if (key.equals(FilterPreset.KEY_GAMMA)) {
            // Gamma stays here and never reaches the chain, so GlowPreset's level 6 sets the end
            // GammaFilter to 0.6.
            this.opacity = level / 10.0f;
            this.gammaFilter.setGamma(this.opacity);
        }
    }
}
