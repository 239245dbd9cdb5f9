package org.greenrobot.object_remover.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the edit screen. The picture is fitted into the view (the base matrix) and can be
 * zoomed with two fingers and panned (the supplementary matrix). One finger draws: its touches go to
 * the editor set with setOnTouchInterface, in bitmap coordinates.
 */
public class ScaleImage extends AppCompatImageView {

    /**
     * Receives one-finger touches. action is 0 for down, 1 for move and 2 for up; x and y are in
     * bitmap pixels; scale is the zoom over the fitted picture (1 when fitted).
     */
    public interface OnTouchInterface {
        void onTouch(int action, float x, float y, float scale, MotionEvent event);
    }

    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_MOVE = 1;
    public static final int TOUCH_UP = 2;

    public final OverScroller scroller;
    public final Matrix suppMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public float baseZoom = 1f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnTouchInterface onTouchInterface;
    private float touchOffset = 0f;
    private boolean drawing = false;
    private float lastFocusX;
    private float lastFocusY;
    private int lastWidth = -1;
    private int lastHeight = -1;

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scroller = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
    }

    public void setOnTouchInterface(OnTouchInterface onTouchInterface) {
        this.onTouchInterface = onTouchInterface;
    }

    /** Moves the drawing point this many pixels above the finger, so the finger does not hide it. */
    public void setTouchOffset(float touchOffset) {
        this.touchOffset = touchOffset;
    }

    /** Scale that fits the picture into the view. */
    public float getCalculatedMinScale() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return 1f;
        }
        return Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable old = getDrawable();
        boolean sameSize = old != null && drawable != null
                && old.getIntrinsicWidth() == drawable.getIntrinsicWidth()
                && old.getIntrinsicHeight() == drawable.getIntrinsicHeight();
        super.setImageDrawable(drawable);
        // The editors swap layer sets of the same picture: the zoom stays. A new picture starts fitted.
        if (!sameSize) suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() != lastWidth || getHeight() != lastHeight) {
            lastWidth = getWidth();
            lastHeight = getHeight();
            updateBaseMatrix();
        }
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            float s = getCalculatedMinScale();
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2f, (getHeight() - d.getIntrinsicHeight() * s) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /** Pans the picture by this many view pixels. */
    public void translate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /** Zooms by factor about a point of the view. */
    public void scaleAtView(float factor, float fx, float fy) {
        suppMatrix.postScale(factor, factor, fx, fy);
        applyMatrix();
    }

    /** Sets the zoom over the fitted picture to scale, about a point of the view. */
    public void zoomAround(float scale, float fx, float fy) {
        suppMatrix.setScale(scale, scale, fx, fy);
        applyMatrix();
    }

    /** Current zoom over the fitted picture. */
    public float getCurrentScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** The picture's rectangle in view coordinates. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (event.getPointerCount() > 1 || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // Two fingers zoom and pan; the stroke begun by the first finger is not continued.
            drawing = false;
            float fx = 0f, fy = 0f;
            int count = event.getPointerCount();
            for (int i = 0; i < count; i++) {
                fx += event.getX(i);
                fy += event.getY(i);
            }
            fx /= count;
            fy /= count;
            if (action == MotionEvent.ACTION_MOVE) translate(fx - lastFocusX, fy - lastFocusY);
            lastFocusX = fx;
            lastFocusY = fy;
            return true;
        }
        int code;
        if (action == MotionEvent.ACTION_DOWN) {
            drawing = true;
            code = TOUCH_DOWN;
        } else if (action == MotionEvent.ACTION_MOVE && drawing) {
            code = TOUCH_MOVE;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && drawing) {
            drawing = false;
            code = TOUCH_UP;
        } else {
            return true;
        }
        if (onTouchInterface != null) {
            float[] point = {event.getX(), event.getY() - touchOffset};
            drawMatrix.invert(inverse);
            inverse.mapPoints(point);
            onTouchInterface.onTouch(code, point[0], point[1], getCurrentScale(), event);
        }
        return true;
    }
}
