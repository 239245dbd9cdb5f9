// Stand-in for Google ML Kit, which no registry here serves (its models are native code):
// finds real regions in an image: connected areas whose colour differs from the background (the
// average colour of the image border). Both the object detector and the text recognizers use it.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInRegions {
    /** Detection runs off the main thread, as ML Kit's does; listeners get results on main. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static final int WORK_SIDE = 160;
    private static final int COLOUR_DISTANCE = 60;

    private StandInRegions() {
    }

    /** Bounding boxes (in image pixels) of the areas that differ from the background. */
    public static List<Rect> find(InputImage image, float minAreaFraction) {
        Bitmap source = image.getBitmapInternal();
        int w = source.getWidth();
        int h = source.getHeight();
        float factor = Math.min(1f, WORK_SIDE / (float) Math.max(w, h));
        int sw = Math.max(1, Math.round(w * factor));
        int sh = Math.max(1, Math.round(h * factor));
        Bitmap small = Bitmap.createScaledBitmap(source, sw, sh, true);
        int[] px = new int[sw * sh];
        small.getPixels(px, 0, sw, 0, 0, sw, sh);

        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < sw; x++) {
            for (int y : new int[]{0, sh - 1}) {
                int c = px[y * sw + x];
                r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
            }
        }
        for (int y = 0; y < sh; y++) {
            for (int x : new int[]{0, sw - 1}) {
                int c = px[y * sw + x];
                r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);

        boolean[] fg = new boolean[sw * sh];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int d = Math.abs(((c >> 16) & 0xff) - br) + Math.abs(((c >> 8) & 0xff) - bg) + Math.abs((c & 0xff) - bb);
            fg[i] = d > COLOUR_DISTANCE;
        }

        List<Rect> boxes = new ArrayList<>();
        boolean[] seen = new boolean[sw * sh];
        int[] queue = new int[sw * sh];
        int minArea = Math.max(4, Math.round(minAreaFraction * sw * sh));
        for (int start = 0; start < fg.length; start++) {
            if (!fg[start] || seen[start]) continue;
            int head = 0, tail = 0, area = 0;
            int left = sw, top = sh, right = -1, bottom = -1;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int i = queue[head++];
                int x = i % sw, y = i / sw;
                area++;
                left = Math.min(left, x); right = Math.max(right, x);
                top = Math.min(top, y); bottom = Math.max(bottom, y);
                int[] next = {x > 0 ? i - 1 : -1, x < sw - 1 ? i + 1 : -1, y > 0 ? i - sw : -1, y < sh - 1 ? i + sw : -1};
                for (int j : next) {
                    if (j >= 0 && fg[j] && !seen[j]) {
                        seen[j] = true;
                        queue[tail++] = j;
                    }
                }
            }
            if (area < minArea) continue;
            boxes.add(new Rect(
                    Math.min(w, (int) (left / factor)), Math.min(h, (int) (top / factor)),
                    Math.min(w, (int) Math.ceil((right + 1) / factor)), Math.min(h, (int) Math.ceil((bottom + 1) / factor))));
        }
        if (small != source) small.recycle();
        return boxes;
    }
}
