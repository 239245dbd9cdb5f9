package app.adjust;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Film grain: a noise value in −0.5..0.5, fixed per pixel position, times amount is added to all
 * three channels.
 */
public class GrainFilter extends GlFilter {
    private final float amount;

    public GrainFilter(float amount) {
        this.amount = amount;
    }

    static float noise(int x, int y) {
        int n = x * 374761393 + y * 668265263;
        n = (n ^ (n >>> 13)) * 1274126177;
        n = n ^ (n >>> 16);
        return (n & 0xffff) / 65535f - 0.5f;
    }

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        float n = noise(x, y) * amount;
        return CpuPixels.rgb(CpuPixels.r(c) + n, CpuPixels.g(c) + n, CpuPixels.b(c) + n);
    }
}
