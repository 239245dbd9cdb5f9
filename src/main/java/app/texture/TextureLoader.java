package app.texture;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Texture handles of the render graph. Without an OpenGL context the graph runs on the CPU, so a
 * handle names a bitmap: {@link #loadTexture} keeps it until the handle is deleted, while frames
 * passed between filters ({@link #frame}) live until the end of the render pass ({@link #endFrame}).
 */
public final class TextureLoader {
    private static final Map<Integer, Bitmap> textures = new HashMap<>();
    private static final Map<Integer, Bitmap> frames = new HashMap<>();
    private static int nextId = 1;

    private TextureLoader() {
    }

    public static synchronized int loadTexture(Bitmap bitmap) {
        int id = nextId++;
        textures.put(id, bitmap);
        return id;
    }

    public static synchronized int frame(Bitmap bitmap) {
        int id = nextId++;
        frames.put(id, bitmap);
        return id;
    }

    public static synchronized Bitmap getBitmap(int id) {
        Bitmap bitmap = frames.get(id);
        return bitmap != null ? bitmap : textures.get(id);
    }

    public static synchronized void endFrame() {
        frames.clear();
    }
}
