package app.bitmap;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;

/**
 * Box blur in three passes (close to a Gaussian) over the radius in pixels; apply returns a new
 * bitmap.
 */
public class BlurFilter {
    private int radius = 1;

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap apply(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        return CpuPixels.bitmap(CpuPixels.blur(CpuPixels.pixels(src), w, h, radius), w, h);
    }
}
