package area;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * One cell of a puzzle layout, in the coordinates of the view that shows the layout (after the
 * layout's bounds, padding and corner radius are applied).
 */
public interface PuzzleArea {
    /** Bounding box of the cell's drawn shape. */
    RectF getAreaRect();

    /** The cell's drawn shape (inset by the padding, corners rounded by the radius). */
    Path getAreaPath();

    /** Whether the point lies in the cell (its full shape, before padding). */
    boolean contains(float x, float y);
}
