/*
 * Averages two pixels per channel through MultiInputFilter's blendPixel hook, for example 0.2 and
 * 0.6 give 0.4; swapping the inputs gives the same result.
 */
package app.blend;

import app.gpu.CpuPixels;
import app.gpu.MultiInputFilter;

/**
 * Even mix of input 0 and input 1: (a + b) / 2 on each channel.
 */
public class MixFilter extends MultiInputFilter {
    public MixFilter() {
        super(2);
    }

    private static float mix(float a, float b) {
        return (a + b) / 2f;
    }

    @Override
    protected int blendPixel(int base, int overlay) {
        return CpuPixels.rgb(
                mix(CpuPixels.r(base), CpuPixels.r(overlay)),
                mix(CpuPixels.g(base), CpuPixels.g(overlay)),
                mix(CpuPixels.b(base), CpuPixels.b(overlay)));
    }
}
