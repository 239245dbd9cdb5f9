package app.effect;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Sobel edge detection: bright edges on black, the gradient magnitude × strength / 4, so with
 * strength 4 a full black-to-white step comes out white.
 */
public class EdgeFilter extends GlFilter {
    private final int strength;

    public EdgeFilter(int strength) {
        this.strength = strength;
    }

    @Override
    protected Bitmap process(Bitmap input) {
        int w = input.getWidth();
        int h = input.getHeight();
        float[] l = CpuPixels.luminance(CpuPixels.pixels(input));
        int[] out = new int[l.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float v = CpuPixels.sobel(l, w, h, x, y) * strength / 4f;
                out[y * w + x] = CpuPixels.rgb(v, v, v);
            }
        }
        return CpuPixels.bitmap(out, w, h);
    }
}
