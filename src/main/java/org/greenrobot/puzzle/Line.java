package org.greenrobot.puzzle;

import android.graphics.RectF;

/**
 * A cut line of a layout. Its ends are kept as fractions (0..1) of the layout's outer rectangle,
 * so one layout can be shown in views of any size.
 */
public class Line {
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private final float startX;
    private final float startY;
    private final float endX;
    private final float endY;
    private final Orientation orientation;

    public Line(float startX, float startY, float endX, float endY, Orientation orientation) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /** The line's ends in the given rectangle: {startX, startY, endX, endY}. */
    public float[] map(RectF bounds) {
        return new float[]{
                bounds.left + startX * bounds.width(), bounds.top + startY * bounds.height(),
                bounds.left + endX * bounds.width(), bounds.top + endY * bounds.height()
        };
    }
}
