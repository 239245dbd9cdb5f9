/*
 * Combines two pixels through MultiInputFilter's blendPixel hook (set up for two inputs) by taking
 * the larger value per channel; swapping the inputs gives the same result.
 */
package app.blend;

import app.gpu.CpuPixels;
import app.gpu.MultiInputFilter;

/**
 * Lighten blend: the brighter of input 0 and input 1 on each channel.
 */
public class LightenFilter extends MultiInputFilter {
    public LightenFilter() {
        super(2);
    }

    private static float mix(float a, float b) {
        return Math.max(a, b);
    }

    @Override
    protected int blendPixel(int base, int overlay) {
        return CpuPixels.rgb(
                mix(CpuPixels.r(base), CpuPixels.r(overlay)),
                mix(CpuPixels.g(base), CpuPixels.g(overlay)),
                mix(CpuPixels.b(base), CpuPixels.b(overlay)));
    }
}
