/*
 * Builds three 256-entry lookup tables once in the constructor, each the shared rgb curve followed
 * by one channel's own curve. processPixel then only indexes a table per channel. A null or empty
 * point array gives the identity table. Points are read in array order.
 */
package app.adjust;

import android.graphics.Point;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * Tone curves on 0..255: the rgb curve applies to every channel, then each channel's own curve.
 * Between points the curve is linear; before the first point and after the last it stays at that
 * point's value.
 */
public class RgbCurveFilter extends GlFilter {
    private final int[] red;
    private final int[] green;
    private final int[] blue;

    public RgbCurveFilter(Point[] rgb, Point[] r, Point[] g, Point[] b) {
        int[] all = table(rgb);
        red = compose(all, table(r));
        green = compose(all, table(g));
        blue = compose(all, table(b));
    }

    private static int[] compose(int[] first, int[] second) {
        int[] out = new int[256];
        for (int i = 0; i < 256; i++) {
            // Here first is applied before second. If the rgb table maps 100 to 120 and the red
            // table maps 120 to 130, red[100] is 130. Every index is in 0..255 because table
            // clamps its entries.
            out[i] = second[first[i]];
        }
        return out;
    }

    private static int[] table(Point[] points) {
        int[] out = new int[256];
        for (int i = 0; i < 256; i++) {
            out[i] = i;
        }
        if (points == null || points.length == 0) {
            return out;
        }
        for (int i = 0; i < 256; i++) {
            Point first = points[0];
            Point last = points[points.length - 1];
            float v;
            if (i <= first.x) {
                v = first.y;
            } else if (i >= last.x) {
                v = last.y;
            } else {
                // This fallback survives only when no later point has x ≥ i. For points in rising
                // x the loop always finds a segment, since i < last.x.
                v = last.y;
                for (int k = 1; k < points.length; k++) {
                    Point a = points[k - 1];
                    Point b = points[k];
                    if (i <= b.x) {
                        // With points (0,0), (128,200), (255,255), i = 64 falls in the first
                        // segment: 0 + 200 × 64 / 128 = 100.
                        v = a.y + (b.y - a.y) * (i - a.x) / (float) (b.x - a.x);
                        break;
                    }
                }
            }
            // Rounding and clamping keep each entry a valid index for compose; for example, a
            // point with y = 300 gives 255.
            out[i] = Math.max(0, Math.min(255, Math.round(v)));
        }
        return out;
    }

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        // Alpha is forced to opaque, and each 8-bit channel is replaced by its entry in its own
        // table.
        return 0xff000000
                | (red[(c >> 16) & 0xff] << 16)
                | (green[(c >> 8) & 0xff] << 8)
                | blue[c & 0xff];
    }
}
