package app.bitmap;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;

/**
 * Simple pencil: white, with a grey stroke wherever a pixel is darker than its surroundings over
 * the radius (1 − 4 × (blur(grey) − grey)).
 */
public class SimplePencilFilter {
    private int radius = 4;

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap apply(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = CpuPixels.pixels(src);
        int[] grey = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float l = CpuPixels.lum(px[i]);
            grey[i] = CpuPixels.rgb(l, l, l);
        }
        int[] blurred = CpuPixels.blur(grey, w, h, radius);
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float v = 1f - 4f * (CpuPixels.r(blurred[i]) - CpuPixels.r(grey[i]));
            out[i] = CpuPixels.rgb(v, v, v);
        }
        return CpuPixels.bitmap(out, w, h);
    }
}
