package app.adjust;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Monochrome tint: the pixel's luminance is overlay-blended with the tint colour, and the result
 * is mixed with the original by intensity (1 gives the tinted image alone).
 */
public class TintFilter extends GlFilter {
    private final float[] tint = new float[3];
    private final float intensity;

    public TintFilter(float[] color, float intensity) {
        setTint(color[0], color[1], color[2]);
        this.intensity = intensity;
    }

    public void setTint(float r, float g, float b) {
        tint[0] = r;
        tint[1] = g;
        tint[2] = b;
    }

    private static float overlay(float base, float color) {
        return base < 0.5f ? 2f * base * color : 1f - 2f * (1f - base) * (1f - color);
    }

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        float l = CpuPixels.lum(c);
        float r = CpuPixels.r(c);
        float g = CpuPixels.g(c);
        float b = CpuPixels.b(c);
        return CpuPixels.rgb(
                r + (overlay(l, tint[0]) - r) * intensity,
                g + (overlay(l, tint[1]) - g) * intensity,
                b + (overlay(l, tint[2]) - b) * intensity);
    }
}
