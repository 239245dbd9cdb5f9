/*
 * Runs two passes over the pixel array: the first writes a sharpened copy, and the second finds
 * Sobel edges on that copy's luminance, then either paints black or posterizes. The result is a
 * new bitmap, and the input's pixels are not written.
 */
package app.effect;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Sharpen, then toon: each pixel is sharpened against its four neighbours (centre × (1 + 4s) −
 * s × neighbours); where the Sobel edge of the sharpened luminance is above the threshold the pixel
 * turns black, elsewhere each channel is quantized to steps levels.
 */
public class SharpenFilter extends GlFilter {
    private final float sharpness;
    private final float threshold;
    private int steps;

    /**
     * steps arrives as a float and is truncated: 2.9 becomes 2.
     */
    public SharpenFilter(float sharpness, float threshold, float steps) {
        this.sharpness = sharpness;
        this.threshold = threshold;
        this.steps = (int) steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    private float quantize(float c) {
        // Rounds to the nearest multiple of 1/steps: with steps 4, c = 0.3 gives floor(1.7) = 1,
        // so 0.25.
        return (float) Math.floor(c * steps + 0.5f) / steps;
    }

    @Override
    protected Bitmap process(Bitmap input) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] px = CpuPixels.pixels(input);
        int[] sharp = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                // Neighbour indices are clamped, so a border pixel stands in for its missing
                // neighbours.
                int l = px[y * w + Math.max(0, x - 1)];
                int r = px[y * w + Math.min(w - 1, x + 1)];
                int t = px[Math.max(0, y - 1) * w + x];
                int b = px[Math.min(h - 1, y + 1) * w + x];
                // The weights sum to 1, since centre − 4 × sharpness = 1, so flat areas keep their
                // colour and only differences are amplified.
                float center = 1f + 4f * sharpness;
                sharp[y * w + x] = CpuPixels.rgb(
                        CpuPixels.r(c) * center - sharpness * (CpuPixels.r(l) + CpuPixels.r(r) + CpuPixels.r(t) + CpuPixels.r(b)),
                        CpuPixels.g(c) * center - sharpness * (CpuPixels.g(l) + CpuPixels.g(r) + CpuPixels.g(t) + CpuPixels.g(b)),
                        CpuPixels.b(c) * center - sharpness * (CpuPixels.b(l) + CpuPixels.b(r) + CpuPixels.b(t) + CpuPixels.b(b)));
            }
        }
        // Edges come from the sharpened image, so sharpness also changes which pixels cross the
        // threshold.
        float[] lum = CpuPixels.luminance(sharp);
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = sharp[y * w + x];
                out[y * w + x] = CpuPixels.sobel(lum, w, h, x, y) > threshold
                        ? 0xff000000
                        : CpuPixels.rgb(quantize(CpuPixels.r(c)), quantize(CpuPixels.g(c)), quantize(CpuPixels.b(c)));
            }
        }
        return CpuPixels.bitmap(out, w, h);
    }
}
