package app.sketch;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class SketchUtil {

    /**
     * Raw maps keyed by Integer. Callers cast each value to String, and get returns null for an
     * absent key.
     */
    public static final HashMap smallLineAssets = new SmallLineAssets();
    public static final HashMap largeLineAssets = new LargeLineAssets();

    public static int[] sizeOptions = {640, 480, 320};

    private static int counter = 0;

    // Picks the second id for bitmaps whose shorter side is larger than 480 pixels
    public static int selectBySize(Bitmap bitmap, int a, int b) {
        // Example: a 1000x480 bitmap has a shorter side of 480, which is not above 480, so a is
        // returned.
        if (Math.min(bitmap.getWidth(), bitmap.getHeight()) > 480) {
            return b;
        } else {
            return a;
        }
    }
}
