package app.bitmap;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;

/**
 * Line map: grey from the luminance, stretched so strokes (below 0.25) turn black and paper
 * (above 0.75) white.
 */
public class LineMapFilter {
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = CpuPixels.pixels(src);
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float v = (CpuPixels.lum(px[i]) - 0.25f) / 0.5f;
            out[i] = CpuPixels.rgb(v, v, v);
        }
        return CpuPixels.bitmap(out, w, h);
    }
}
