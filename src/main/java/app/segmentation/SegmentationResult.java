/*
 * Bundles a list, a float buffer and a bitmap, set once in the constructor. Only the bitmap has a
 * getter, and none of the three is copied or null-checked.
 */
package app.segmentation;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;
import java.util.List;

public class SegmentationResult {
    private final List categoryMasks;
    private final FloatBuffer confidenceMask;
    private final Bitmap bitmap;

    public SegmentationResult(List categoryMasks, FloatBuffer confidenceMask, Bitmap bitmap) {
        this.categoryMasks = categoryMasks;
        this.confidenceMask = confidenceMask;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
