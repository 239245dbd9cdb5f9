package app.blend;

import app.gpu.CpuPixels;
import app.gpu.MultiInputFilter;

/**
 * Multiply blend of input 0 and input 1: a × b on each channel, which darkens.
 */
public class MultiplyFilter extends MultiInputFilter {
    public MultiplyFilter() {
        super(2);
    }

    private static float mix(float a, float b) {
        return a * b;
    }

    @Override
    protected int blendPixel(int base, int overlay) {
        return CpuPixels.rgb(
                mix(CpuPixels.r(base), CpuPixels.r(overlay)),
                mix(CpuPixels.g(base), CpuPixels.g(overlay)),
                mix(CpuPixels.b(base), CpuPixels.b(overlay)));
    }
}
