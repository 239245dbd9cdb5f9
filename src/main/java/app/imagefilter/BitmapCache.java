/*
 * A process-wide map from drawable id to Bitmap behind one eagerly created singleton. get and put
 * lock on that instance.
 */
package app.imagefilter;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Decoded filter textures, shared by drawable id.
 */
public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();
    private final Map<Integer, Bitmap> bitmaps = new HashMap<>();

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public synchronized Bitmap get(int id) {
        return bitmaps.get(id);
    }

    /**
     * A second put for an id replaces the first, and nothing is ever evicted.
     */
    public synchronized void put(int id, Bitmap bitmap) {
        bitmaps.put(id, bitmap);
    }
}
