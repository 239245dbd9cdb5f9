/*
 * Holds one corner handle of the selected sticker: its drawable, corner gravity, name, radius and
 * centre point, which the view sets with setPosition before drawing or hit-testing. contains and
 * draw both use that centre and radius. The three touch methods pass the event on to the attached
 * icon event, or do nothing when none is set.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import org.greenrobot.body_editor.sticker.StickerView;

/**
 * A handle icon drawn at one corner of the selected sticker (gravity LEFT_TOP 0, RIGHT_TOP 1,
 * LEFT_BOTTOM 2, RIGHT_BOTTOM 3); touches on it go to its icon event.
 */
public class StickerItem {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final float DEFAULT_RADIUS = 30f;

    private final Drawable drawable;
    private final int gravity;
    private final String name;
    private StickerIconEvent iconEvent;
    /**
     * Hit radius and half the icon's side in pixels; it starts at DEFAULT_RADIUS until setRadius
     * changes it.
     */
    private float radius = DEFAULT_RADIUS;
    private float x;
    private float y;

    public StickerItem(Drawable drawable, int gravity, String name) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.name = name;
    }

    public void setSticker(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public StickerIconEvent getSticker() {
        return iconEvent;
    }

    public int getGravity() {
        return gravity;
    }

    public String getName() {
        return name;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean contains(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        // Circle test without a square root: with radius 30, a touch 18 right and 24 below the
        // centre gives 324 + 576 = 900, equal to 30 squared, so the rim counts as inside.
        return dx * dx + dy * dy <= radius * radius;
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
        if (drawable != null) {
            // The drawable fills the square around the circle, 2 * radius on a side; the int casts
            // drop the fractions of the bounds.
            drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
            drawable.draw(canvas);
        }
    }

    public void onActionDown(StickerView view, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionDown(view, event);
    }

    public void onActionMove(StickerView view, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionMove(view, event);
    }

    public void onActionUp(StickerView view, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionUp(view, event);
    }
}
