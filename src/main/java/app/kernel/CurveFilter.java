package app.kernel;

import android.graphics.Bitmap;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Dodge by the local mean: the luminance is divided by its blur over a radius given as a fraction
 * of the longer side (at least one pixel). Flat areas come out white and the darker side of every
 * edge darker, a grey line drawing.
 */
public class CurveFilter extends GlFilter {
    private float radius;

    public CurveFilter(float radius) {
        this.radius = radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap process(Bitmap input) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] px = CpuPixels.pixels(input);
        int[] grey = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float l = CpuPixels.lum(px[i]);
            grey[i] = CpuPixels.rgb(l, l, l);
        }
        int r = Math.max(1, Math.round(radius * Math.max(w, h)));
        int[] mean = CpuPixels.blur(grey, w, h, r);
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float v = CpuPixels.r(grey[i]) / Math.max(CpuPixels.r(mean[i]), 1f / 255f);
            out[i] = CpuPixels.rgb(v, v, v);
        }
        return CpuPixels.bitmap(out, w, h);
    }
}
