package puzzle.layouts;

import org.greenrobot.puzzle.Line;

import puzzle.PuzzleCell;

/**
 * Base of the numbered straight layout families: the variant picks which cuts applyLayout makes.
 */
public abstract class NumberedStraightLayout extends PuzzleCell {
    private final int variant;

    public NumberedStraightLayout(int variant) {
        this.variant = variant;
    }

    public int getVariant() {
        return variant;
    }

    /** How many photos the family is made for. */
    public abstract int getPieceCount();

    public abstract void applyLayout();

    @Override
    protected void build() {
        applyLayout();
    }

    /** Cuts area position in two, the line at ratio of its height (horizontal) or width. */
    protected void addLine(int position, Line.Orientation orientation, float ratio) {
        cutLine(position, orientation, ratio, ratio);
    }

    /** Cuts area position into parts equal strips, lines running in the given orientation. */
    protected void cutEqualParts(int position, int parts, Line.Orientation orientation) {
        if (orientation == Line.Orientation.HORIZONTAL) {
            cutGridEqual(position, parts - 1, 0);
        } else {
            cutGridEqual(position, 0, parts - 1);
        }
    }

    /** Cuts area position into (horizontalSize + 1) rows by (verticalSize + 1) columns. */
    protected void cutGrid(int position, int horizontalSize, int verticalSize) {
        cutGridEqual(position, horizontalSize, verticalSize);
    }

    /** Cuts area position in four, both lines at ratio. */
    protected void addCross(int position, float ratio) {
        addCrossLines(position, ratio, ratio);
    }

    /** Cuts area position in four: the horizontal line at horizontalRatio, the vertical at verticalRatio. */
    protected void addCrossLines(int position, float horizontalRatio, float verticalRatio) {
        cutCross(position, horizontalRatio, horizontalRatio, verticalRatio, verticalRatio);
    }
}
