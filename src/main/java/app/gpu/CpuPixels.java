/*
 * Converts between Bitmaps and row-major packed ARGB int arrays (index y*w+x) and supplies the
 * channel, luminance, clamp, sampling, blur and Sobel helpers that the CPU filter paths share.
 * Every helper that builds a pixel writes alpha 0xff, so the input alpha is dropped. The blur
 * works on int pixels through boxLine. sobel reads a float map that luminance() produces.
 */
package app.gpu;

import android.graphics.Bitmap;

/**
 * Pixel helpers for the CPU versions of the filters' shaders: channels as 0..1 floats, luminance
 * with the shaders' weights, and sampling by normalized coordinates (like texture2D, nearest).
 */
public final class CpuPixels {
    /**
     * The three weights sum to exactly 1.0, so lum gives 1 for white and 0 for black.
     */
    public static final float WR = 0.2125f;
    public static final float WG = 0.7154f;
    public static final float WB = 0.0721f;

    private CpuPixels() {
    }

    public static int[] pixels(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    public static Bitmap bitmap(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public static float r(int c) {
        return ((c >> 16) & 0xff) / 255f;
    }

    public static float g(int c) {
        return ((c >> 8) & 0xff) / 255f;
    }

    public static float b(int c) {
        return (c & 0xff) / 255f;
    }

    public static float lum(int c) {
        return WR * r(c) + WG * g(c) + WB * b(c);
    }

    public static float clamp(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }

    public static int rgb(float r, float g, float b) {
        // Each channel is clamped to 0..1 before rounding, so a filter's out-of-range sum
        // saturates instead of spilling into the next byte. For example, 1.2 becomes 255, not 306.
        return 0xff000000
                | (Math.round(clamp(r) * 255f) << 16)
                | (Math.round(clamp(g) * 255f) << 8)
                | Math.round(clamp(b) * 255f);
    }

    /**
     * The pixel at normalized (u, v) of a w×h image; u and v are wrapped into 0..1.
     */
    public static int sample(int[] px, int w, int h, float u, float v) {
        // Subtracting the floor wraps any coordinate into 0..1. For example, -0.25 becomes 0.75
        // and 1.0 becomes 0.
        u = u - (float) Math.floor(u);
        v = v - (float) Math.floor(v);
        int x = Math.min(w - 1, (int) (u * w));
        int y = Math.min(h - 1, (int) (v * h));
        return px[y * w + x];
    }

    /**
     * Box blur of the three channels with the given radius (three passes approach a Gaussian).
     */
    public static int[] blur(int[] px, int w, int h, int radius) {
        // A radius of 0 or less still returns a copy, so callers can always write to the result.
        if (radius < 1) {
            return px.clone();
        }
        // Each pass blurs rows from a into tmp and then columns from tmp back into a, so after
        // three passes the result sits in a.
        int[] a = px.clone();
        int[] tmp = new int[a.length];
        for (int pass = 0; pass < 3; pass++) {
            boxLine(a, tmp, w, h, radius, true);
            boxLine(tmp, a, w, h, radius, false);
        }
        return a;
    }

    private static void boxLine(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // The first window is centred on index 0, and its indices outside the line are clamped
            // to the ends. With radius 2, pixel 0 is counted three times, plus pixels 1 and 2.
            long sr = 0, sg = 0, sb = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = src[index(line, clampIndex(i, len), w, horizontal)];
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            int n = 2 * radius + 1;
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = 0xff000000
                        | ((int) (sr / n) << 16) | ((int) (sg / n) << 8) | (int) (sb / n);
                // After position i is written, the window slides by one: the clamped pixel
                // i−radius leaves and i+radius+1 enters. Each line therefore costs O(len) rather
                // than O(len×radius).
                int out = src[index(line, clampIndex(i - radius, len), w, horizontal)];
                int in = src[index(line, clampIndex(i + radius + 1, len), w, horizontal)];
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clampIndex(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    public static float[] luminance(int[] px) {
        float[] l = new float[px.length];
        for (int i = 0; i < px.length; i++) {
            l[i] = lum(px[i]);
        }
        return l;
    }

    /**
     * Sobel gradient magnitude of a luminance map at (x, y), edges clamped; a full black-to-white
     * step gives 4.
     */
    public static float sobel(float[] l, int w, int h, int x, int y) {
        int x0 = Math.max(0, x - 1), x1 = Math.min(w - 1, x + 1);
        int y0 = Math.max(0, y - 1), y1 = Math.min(h - 1, y + 1);
        float tl = l[y0 * w + x0], t = l[y0 * w + x], tr = l[y0 * w + x1];
        float ml = l[y * w + x0], mr = l[y * w + x1];
        float bl = l[y1 * w + x0], bm = l[y1 * w + x], br = l[y1 * w + x1];
        // At a border the missing neighbours repeat the edge row or column, so the gradient there
        // is a one-sided difference.
        float gx = (tr + 2f * mr + br) - (tl + 2f * ml + bl);
        float gy = (bl + 2f * bm + br) - (tl + 2f * t + tr);
        return (float) Math.sqrt(gx * gx + gy * gy);
    }
}
