package app.kernel;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Saturation, applied passes times: each channel is mixed from the luminance grey towards (and
 * above 1, past) the colour, mix(grey, c, saturation).
 */
public class SaturationFilter extends GlFilter {
    private final int passes;
    private final float saturation;

    public SaturationFilter(int passes, float saturation) {
        this.passes = passes;
        this.saturation = saturation;
    }

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        for (int i = 0; i < passes; i++) {
            float l = CpuPixels.lum(c);
            c = CpuPixels.rgb(
                    l + (CpuPixels.r(c) - l) * saturation,
                    l + (CpuPixels.g(c) - l) * saturation,
                    l + (CpuPixels.b(c) - l) * saturation);
        }
        return c;
    }
}
