/*
 * Sharpens each channel by adding sharpness times its difference from a three-pass box blur of the
 * same image. The blur is computed once per frame, and rgb clamps the sums into range.
 */
package app.kernel;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Unsharp mask: c + sharpness × (c − blur(c)), with the blur over the given pixel radius.
 */
public class SharpnessFilter extends GlFilter {
    private final int radius;
    private float sharpness;

    public SharpnessFilter(int radius, float sharpness) {
        this.radius = radius;
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected Bitmap process(Bitmap input) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] px = CpuPixels.pixels(input);
        // A radius below 1 makes the blur a copy, so every difference is zero and the output
        // equals the input.
        int[] blur = CpuPixels.blur(px, w, h, radius);
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int b = blur[i];
            // For example, channel 0.6 with blur 0.5 at sharpness 1 gives 0.7. Sharpness 0 leaves
            // 0.6, and sharpness −1 gives the blurred 0.5.
            out[i] = CpuPixels.rgb(
                    CpuPixels.r(c) + sharpness * (CpuPixels.r(c) - CpuPixels.r(b)),
                    CpuPixels.g(c) + sharpness * (CpuPixels.g(c) - CpuPixels.g(b)),
                    CpuPixels.b(c) + sharpness * (CpuPixels.b(c) - CpuPixels.b(b)));
        }
        return CpuPixels.bitmap(out, w, h);
    }
}
