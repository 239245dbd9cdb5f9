package app.imagefilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Line textures from the app's assets.
 */
public final class AssetLoader {
    private AssetLoader() {
    }

    /**
     * assets/name decoded and scaled to size × size, or null when there is no such asset.
     */
    public static Bitmap load(Context context, String name, int size) {
        if (name == null) {
            return null;
        }
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(name)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, size, size, true).copy(Bitmap.Config.ARGB_8888, true);
    }
}
