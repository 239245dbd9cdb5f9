/*
 * Pixel-level helpers that read a bitmap into an ARGB int array through CpuPixels, change it and
 * either write it back in place or wrap it in a new bitmap. scale and blendLayer both go through
 * resample, and blend and blendLayer share blendPixel. blendLayer keeps decoded drawables in the
 * shared BitmapCache.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;

import app.gpu.CpuPixels;
import app.imagefilter.BitmapCache;

/**
 * Bitmap steps of the sketch filters, computed on the pixels. The blends support the modes the
 * filters use (SCREEN, DARKEN, MULTIPLY, LIGHTEN); any other mode draws the source as it is.
 */
public final class BitmapOps {
    /**
     * Only static helpers; never instantiated.
     */
    private BitmapOps() {
    }

    /**
     * A new mutable ARGB_8888 bitmap scaled by factor (nearest pixel).
     */
    public static Bitmap scale(Bitmap src, double factor) {
        // Rounds each side and keeps at least one pixel: 100 px × 0.004 gives 0.4, which rounds to
        // 0 and becomes 1.
        int w = Math.max(1, (int) Math.round(src.getWidth() * factor));
        int h = Math.max(1, (int) Math.round(src.getHeight() * factor));
        return CpuPixels.bitmap(resample(CpuPixels.pixels(src), src.getWidth(), src.getHeight(), w, h), w, h);
    }

    /**
     * For the same size, returns a copy so callers can write into it freely. Otherwise each output
     * pixel samples the source at its centre in 0..1 coordinates; for w = 2 these are 0.25 and
     * 0.75.
     */
    static int[] resample(int[] px, int sw, int sh, int w, int h) {
        if (sw == w && sh == h) {
            return px.clone();
        }
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = CpuPixels.sample(px, sw, sh, (x + 0.5f) / w, (y + 0.5f) / h);
            }
        }
        return out;
    }

    /**
     * Draws the drawable, decoded unscaled and stretched to the target's size, onto the target in
     * place.
     */
    public static void blendLayer(Context context, Bitmap target, int drawableId, PorterDuff.Mode mode) {
        // A drawable is decoded once per id and reused from the cache; inScaled false keeps its
        // stored pixel size whatever the screen density.
        Bitmap layer = BitmapCache.getInstance().get(drawableId);
        if (layer == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            layer = BitmapFactory.decodeResource(context.getResources(), drawableId, options);
            BitmapCache.getInstance().put(drawableId, layer);
        }
        int w = target.getWidth();
        int h = target.getHeight();
        // Stretches the layer to the target's size so both arrays line up index for index.
        int[] src = resample(CpuPixels.pixels(layer), layer.getWidth(), layer.getHeight(), w, h);
        int[] dst = CpuPixels.pixels(target);
        for (int i = 0; i < dst.length; i++) {
            dst[i] = blendPixel(src[i], dst[i], mode);
        }
        target.setPixels(dst, 0, w, 0, 0, w, h);
    }

    /**
     * Draws src onto dst in place, unscaled, with its top-left corner at dst's; only the
     * overlapping area changes.
     */
    public static void blend(Bitmap src, Bitmap dst, PorterDuff.Mode mode) {
        int sw = src.getWidth();
        int dw = dst.getWidth();
        int dh = dst.getHeight();
        // Only the overlap is blended. The loop indexes each array by its own width, so bitmaps of
        // different widths stay aligned.
        int w = Math.min(sw, dw);
        int h = Math.min(src.getHeight(), dh);
        int[] s = CpuPixels.pixels(src);
        int[] d = CpuPixels.pixels(dst);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                d[y * dw + x] = blendPixel(s[y * sw + x], d[y * dw + x], mode);
            }
        }
        // d holds all of dst's pixels, so writing back the full bitmap leaves the area outside the
        // overlap unchanged.
        dst.setPixels(d, 0, dw, 0, 0, dw, dh);
    }

    /**
     * The shifts 0, 8 and 16 take the blue, green and red bytes. The result is always opaque,
     * whatever the alpha of either pixel.
     */
    static int blendPixel(int s, int d, PorterDuff.Mode mode) {
        int out = 0xff000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = (s >> shift) & 0xff;
            int b = (d >> shift) & 0xff;
            int v;
            switch (mode) {
                case SCREEN:
                    // Integer screen: a = b = 128 gives 255 − 127 × 127 / 255 = 255 − 63 = 192.
                    v = 255 - (255 - a) * (255 - b) / 255;
                    break;
                case DARKEN:
                    v = Math.min(a, b);
                    break;
                case LIGHTEN:
                    v = Math.max(a, b);
                    break;
                case MULTIPLY:
                    // Integer multiply: 128 × 128 / 255 = 64.
                    v = a * b / 255;
                    break;
                default:
                    v = a;
                    break;
            }
            out |= v << shift;
        }
        return out;
    }

    /**
     * Contrast change in place: value is a percentage added to 100, so 50 stretches every channel
     * by 1.5 around mid-grey.
     */
    public static void adjust(Bitmap bitmap, float value) {
        // For value −100 the factor is 0 and every channel becomes 0.5; for 0 the factor is 1 and
        // the pixels stay unchanged.
        float contrast = (100f + value) / 100f;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = CpuPixels.pixels(bitmap);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = CpuPixels.rgb(
                    (CpuPixels.r(c) - 0.5f) * contrast + 0.5f,
                    (CpuPixels.g(c) - 0.5f) * contrast + 0.5f,
                    (CpuPixels.b(c) - 0.5f) * contrast + 0.5f);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /**
     * A new bitmap turned clockwise by a multiple of 90 degrees.
     */
    public static Bitmap rotate(Bitmap src, int degrees) {
        // Truncates to whole quarter turns and wraps negatives. For example, −90 gives −1, then 3;
        // 450 gives 5, then 1; 45 gives 0.
        int turns = ((degrees / 90) % 4 + 4) % 4;
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = CpuPixels.pixels(src);
        int nw = turns % 2 == 0 ? w : h;
        int nh = turns % 2 == 0 ? h : w;
        // w × h equals h × w, so the output has the source's length even when the sides swap.
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx;
                int ny;
                switch (turns) {
                    case 1:
                        // A clockwise quarter turn sends (x, y) to (h − 1 − y, x). With w = 3 and
                        // h = 2, the top-left pixel lands at (1, 0), the top-right corner of the
                        // new image, which is 2 pixels wide.
                        nx = h - 1 - y;
                        ny = x;
                        break;
                    case 2:
                        nx = w - 1 - x;
                        ny = h - 1 - y;
                        break;
                    case 3:
                        nx = y;
                        ny = w - 1 - x;
                        break;
                    default:
                        nx = x;
                        ny = y;
                        break;
                }
                out[ny * nw + nx] = px[y * w + x];
            }
        }
        return CpuPixels.bitmap(out, nw, nh);
    }
}
