package org.greenrobot.puzzle;

import android.graphics.RectF;

import java.util.List;

import area.PuzzleArea;

/**
 * A collage layout: a set of cells (areas) inside an outer rectangle. The areas are built by
 * layout(); getAreaRect(bounds) places the whole layout inside the given view rectangle.
 */
public interface PuzzleLayout {
    int getAreaCount();

    /** Sets the outer rectangle (view coordinates) the areas are mapped into. */
    void getAreaRect(RectF bounds);

    PuzzleArea getArea(int index);

    /** Drops the built areas and lines; the next layout() builds them again. */
    void reset();

    List<PuzzleArea> getAreaList();

    /** Builds the areas and lines. */
    void layout();

    /** Gap kept inside each area's edges. */
    void setPadding(int padding);

    List<?> getLineList();

    /** Margin between the outer rectangle and the areas. */
    void setSpacing(float spacing);

    /** Corner radius of the areas. */
    void setRadius(float radius);

    int getPadding();

    /** Re-applies the current bounds, padding and radius. */
    void update();

    /** Removes every area and line. */
    void clear();
}
