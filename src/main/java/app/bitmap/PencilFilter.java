package app.bitmap;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;

/**
 * Pencil sketch: the grey image colour-dodged by its blurred negative (grey / (1 − blur(1 −
 * grey))), which leaves flat areas white and draws the edges as grey strokes.
 */
public class PencilFilter {
    private int radius = 4;

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap apply(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = CpuPixels.pixels(src);
        int[] negative = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float l = 1f - CpuPixels.lum(px[i]);
            negative[i] = CpuPixels.rgb(l, l, l);
        }
        int[] blurred = CpuPixels.blur(negative, w, h, radius);
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float grey = CpuPixels.lum(px[i]);
            float v = grey / Math.max(1f - CpuPixels.r(blurred[i]), 1f / 255f);
            out[i] = CpuPixels.rgb(v, v, v);
        }
        return CpuPixels.bitmap(out, w, h);
    }
}
