/*
 * Stand-in for ML Kit subject segmentation (play-services-mlkit-subject-segmentation), which no
 * registry here serves and whose model lives in a Play-services module: written from the calls in
 * background_remover2 (CutOutFragment, HomeFragment) and the background blur (processing.ImageProcessor).
 * Instead of a model it computes a real foreground mask from the image: the background is the region joined to the image border whose
 * colours stay close to the border's mean colour; everything else is the subject.
 */
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SubjectSegmenter implements Closeable, OptionalModuleApi {
    /** Largest colour distance (sum over R, G, B) at which a pixel still counts as background. */
    static final int TOLERANCE = 90;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final SubjectSegmenterOptions options;

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    /** Segments off the main thread; the task's listeners run on the main thread. */
    @NonNull
    public Task<SubjectSegmentationResult> process(@NonNull InputImage image) {
        final Bitmap bitmap = image.getBitmapInternal();
        return Tasks.call(EXECUTOR, () ->
                new SubjectSegmentationResult(options.foregroundBitmap ? foreground(bitmap) : null));
    }

    static Bitmap foreground(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);

        // Mean colour of the border pixels.
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = px[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = px[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        int mr = (int) (r / n), mg = (int) (g / n), mb = (int) (b / n);

        // Flood fill from the border through pixels close to that colour: they are the background.
        boolean[] background = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            boolean border = x == 0 || y == 0 || x == w - 1 || y == h - 1;
            if (border && close(px[i], mr, mg, mb)) {
                background[i] = true;
                queue[tail++] = i;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !background[j] && close(px[j], mr, mg, mb)) {
                    background[j] = true;
                    queue[tail++] = j;
                }
            }
        }

        for (int i = 0; i < w * h; i++) {
            if (background[i]) px[i] = Color.TRANSPARENT;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static boolean close(int c, int mr, int mg, int mb) {
        return Math.abs(Color.red(c) - mr) + Math.abs(Color.green(c) - mg) + Math.abs(Color.blue(c) - mb) <= TOLERANCE;
    }

    @NonNull
    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[]{new Feature("subject_segmentation", 1L)};
    }

    @Override
    public void close() {
    }
}
