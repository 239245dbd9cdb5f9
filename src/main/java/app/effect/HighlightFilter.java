package app.effect;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Lifts the highlights: every channel gains how far the pixel's luminance is above 0.5; darker
 * pixels stay as they are.
 */
public class HighlightFilter extends GlFilter {
    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        float lift = Math.max(0f, CpuPixels.lum(c) - 0.5f);
        return CpuPixels.rgb(CpuPixels.r(c) + lift, CpuPixels.g(c) + lift, CpuPixels.b(c) + lift);
    }
}
