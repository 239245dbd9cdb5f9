package app.blend;

import app.gpu.CpuPixels;
import app.gpu.MultiInputFilter;

/**
 * Overlay blend with input 0 as the base: 2ab where the base is below 0.5, else 1 − 2(1 − a)(1 − b).
 */
public class OverlayFilter extends MultiInputFilter {
    public OverlayFilter() {
        super(2);
    }

    private static float mix(float a, float b) {
        return a < 0.5f ? 2f * a * b : 1f - 2f * (1f - a) * (1f - b);
    }

    @Override
    protected int blendPixel(int base, int overlay) {
        return CpuPixels.rgb(
                mix(CpuPixels.r(base), CpuPixels.r(overlay)),
                mix(CpuPixels.g(base), CpuPixels.g(overlay)),
                mix(CpuPixels.b(base), CpuPixels.b(overlay)));
    }
}
