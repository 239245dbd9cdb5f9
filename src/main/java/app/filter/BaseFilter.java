package app.filter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

/**
 * A sketch effect computed on the bitmap itself (the editor's first six filters).
 */
public abstract class BaseFilter {
    protected final Activity activity;
    protected final Handler handler;

    public BaseFilter(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public abstract Bitmap applySketch(Bitmap originalBitmap);
}
