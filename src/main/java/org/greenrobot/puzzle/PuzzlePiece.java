package org.greenrobot.puzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/** A photo shown in one area of a puzzle view, placed by its matrix. */
public class PuzzlePiece {
    Bitmap bitmap;
    final Matrix matrix = new Matrix();

    PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Scales and centres the photo so it covers rect (centre crop). */
    void fill(RectF rect) {
        matrix.reset();
        if (rect.isEmpty()) return;
        float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(rect.centerX() - bitmap.getWidth() * scale / 2f,
                rect.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /** The photo's rectangle on screen. */
    RectF mappedBounds() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        return r;
    }

    /** After a drag or zoom: keeps the photo covering rect, moving it back or refilling it. */
    void keepCovering(RectF rect) {
        RectF m = mappedBounds();
        if (m.width() < rect.width() || m.height() < rect.height()) {
            fill(rect);
            return;
        }
        float dx = 0, dy = 0;
        if (m.left > rect.left) dx = rect.left - m.left;
        else if (m.right < rect.right) dx = rect.right - m.right;
        if (m.top > rect.top) dy = rect.top - m.top;
        else if (m.bottom < rect.bottom) dy = rect.bottom - m.bottom;
        matrix.postTranslate(dx, dy);
    }
}
