package app.blend;

import app.gpu.CpuPixels;
import app.gpu.MultiInputFilter;

/**
 * Colour blend: the hue and saturation of input 1 with the luminance of input 0, so a grey or
 * toned input 0 takes the colours of input 1.
 */
public class ColorMixFilter extends MultiInputFilter {
    public ColorMixFilter() {
        super(2);
    }

    @Override
    protected int blendPixel(int base, int overlay) {
        float r = CpuPixels.r(overlay);
        float g = CpuPixels.g(overlay);
        float b = CpuPixels.b(overlay);
        float d = CpuPixels.lum(base) - CpuPixels.lum(overlay);
        r += d;
        g += d;
        b += d;
        float l = CpuPixels.WR * r + CpuPixels.WG * g + CpuPixels.WB * b;
        float n = Math.min(r, Math.min(g, b));
        float x = Math.max(r, Math.max(g, b));
        if (n < 0f && l - n > 0f) {
            r = l + (r - l) * l / (l - n);
            g = l + (g - l) * l / (l - n);
            b = l + (b - l) * l / (l - n);
        }
        if (x > 1f && x - l > 0f) {
            r = l + (r - l) * (1f - l) / (x - l);
            g = l + (g - l) * (1f - l) / (x - l);
            b = l + (b - l) * (1f - l) / (x - l);
        }
        return CpuPixels.rgb(r, g, b);
    }
}
