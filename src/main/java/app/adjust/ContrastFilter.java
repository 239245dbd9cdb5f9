/*
 * Boosts contrast through GlFilter's per-pixel hook, ignoring the pixel's position and the image
 * size.
 */
package app.adjust;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Fixed contrast of 1.5 around mid-grey: (c − 0.5) × 1.5 + 0.5 on each channel.
 */
public class ContrastFilter extends GlFilter {
    private static final float CONTRAST = 1.5f;

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        // Example: a channel of 0.8 becomes 0.3 × 1.5 + 0.5 = 0.95, and 0.2 becomes 0.05.
        return CpuPixels.rgb(
                (CpuPixels.r(c) - 0.5f) * CONTRAST + 0.5f,
                (CpuPixels.g(c) - 0.5f) * CONTRAST + 0.5f,
                (CpuPixels.b(c) - 0.5f) * CONTRAST + 0.5f);
    }
}
