/*
 * Raises every colour channel to one shared power through GlFilter's per-pixel hook. The power can
 * be changed between runs with setGamma.
 */
package app.adjust;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Gamma: each channel becomes c^gamma, so gamma above 1 darkens and below 1 lightens.
 */
public class GammaFilter extends GlFilter {
    private float gamma;

    public GammaFilter(float gamma) {
        this.gamma = gamma;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        // For gamma 2, a channel of 0.5 becomes 0.25; gamma 1 returns the same values.
        return CpuPixels.rgb(
                (float) Math.pow(CpuPixels.r(c), gamma),
                (float) Math.pow(CpuPixels.g(c), gamma),
                (float) Math.pow(CpuPixels.b(c), gamma));
    }
}
