package app.effect;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Vignette: pixels darken with the square of their distance from the centre, by a factor of
 * 1 − strength × t / 2, where t is 0 at the centre and 1 in the corners (strength 2 makes the
 * corners black).
 */
public class VignetteFilter extends GlFilter {
    private final float strength;

    public VignetteFilter(float strength) {
        this.strength = strength;
    }

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        float dx = (x + 0.5f) / w - 0.5f;
        float dy = (y + 0.5f) / h - 0.5f;
        float t = (dx * dx + dy * dy) / 0.5f;
        float f = CpuPixels.clamp(1f - strength * t / 2f);
        return CpuPixels.rgb(CpuPixels.r(c) * f, CpuPixels.g(c) * f, CpuPixels.b(c) * f);
    }
}
