package app.blend;

import app.gpu.CpuPixels;
import app.gpu.MultiInputFilter;

/**
 * Screen blend of input 0 and input 1: 1 − (1 − a)(1 − b) on each channel, which lightens.
 */
public class BlendFilter extends MultiInputFilter {
    public BlendFilter() {
        super(2);
    }

    private static float mix(float a, float b) {
        return 1f - (1f - a) * (1f - b);
    }

    @Override
    protected int blendPixel(int base, int overlay) {
        return CpuPixels.rgb(
                mix(CpuPixels.r(base), CpuPixels.r(overlay)),
                mix(CpuPixels.g(base), CpuPixels.g(overlay)),
                mix(CpuPixels.b(base), CpuPixels.b(overlay)));
    }
}
