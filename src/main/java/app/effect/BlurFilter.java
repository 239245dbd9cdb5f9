package app.effect;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Gaussian-like blur; the blur size is in tenths of a pixel of radius, at least one pixel (0.2
 * blurs over 2 pixels).
 */
public class BlurFilter extends GlFilter {
    private final float blurSize;

    public BlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    protected Bitmap process(Bitmap input) {
        int w = input.getWidth();
        int h = input.getHeight();
        int radius = Math.max(1, Math.round(blurSize * 10f));
        return CpuPixels.bitmap(CpuPixels.blur(CpuPixels.pixels(input), w, h, radius), w, h);
    }
}
