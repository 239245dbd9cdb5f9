package app.effect;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Posterize: each channel is rounded to one of levels evenly spaced values (2 gives black or
 * white).
 */
public class ToneFilter extends GlFilter {
    private final int levels;

    public ToneFilter(int levels) {
        this.levels = levels;
    }

    private float tone(float c) {
        int n = Math.max(1, levels - 1);
        return (float) Math.floor(c * n + 0.5f) / n;
    }

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        return CpuPixels.rgb(tone(CpuPixels.r(c)), tone(CpuPixels.g(c)), tone(CpuPixels.b(c)));
    }
}
