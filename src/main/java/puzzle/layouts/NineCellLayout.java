/*
 * Picks one of nine ways to divide the area, keyed by the variant number, and reports a fixed
 * piece count. applyLayout issues a sequence of addLine, cutEqualParts, cutGrid and addCross calls
 * on the inherited base. Each call takes an integer index as its first argument, and the calls
 * within a case run in the listed order.
 */
package puzzle.layouts;

import org.greenrobot.puzzle.Line.Orientation;

public final class NineCellLayout extends NumberedStraightLayout {
    @Override
    public int getPieceCount() {
        return 7;
    }

    /**
     * The argument is forwarded unchanged to the superclass; the factory passes its loop index, 0
     * to 8, here.
     */
    public NineCellLayout(int breedte) {
        super(breedte);
    }

    @Override
    public void applyLayout() {
        // There is no default branch, so a variant outside 0 to 8 adds no lines at all.
        switch (getVariant()) {
            case 0:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.cutEqualParts(1, 4, Orientation.VERTICAL);
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                break;
            // Mirror of case 0 with every horizontal and vertical orientation swapped; cases 5 and
            // 6 are paired the same way.
            case 1:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.cutEqualParts(1, 4, Orientation.HORIZONTAL);
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                break;
            case 2:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.cutGrid(1, 1, 2);
                break;
            case 3:
                // 2.0f / 3.0f is float division, about 0.6667; the same fraction recurs in cases 5
                // to 8.
                this.addLine(0, Orientation.HORIZONTAL, 2.0f / 3.0f);
                this.cutEqualParts(1, 3, Orientation.VERTICAL);
                this.addCross(0, 0.5f);
                break;
            case 4:
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                this.cutEqualParts(2, 3, Orientation.HORIZONTAL);
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                break;
            case 5:
                this.addLine(0, Orientation.HORIZONTAL, 2.0f / 3.0f);
                this.addLine(1, Orientation.VERTICAL, 0.75f);
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.addLine(1, Orientation.VERTICAL, 0.4f);
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                break;
            case 6:
                this.addLine(0, Orientation.VERTICAL, 2.0f / 3.0f);
                this.addLine(1, Orientation.HORIZONTAL, 0.75f);
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.addLine(1, Orientation.HORIZONTAL, 0.4f);
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                break;
            case 7:
                this.addLine(0, Orientation.VERTICAL, 0.25f);
                this.addLine(1, Orientation.VERTICAL, 2.0f / 3.0f);
                this.addLine(2, Orientation.HORIZONTAL, 0.5f);
                this.addLine(1, Orientation.HORIZONTAL, 0.75f);
                this.addLine(1, Orientation.HORIZONTAL, 1.0f / 3.0f);
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                break;
            case 8:
                this.addLine(0, Orientation.HORIZONTAL, 0.25f);
                this.addLine(1, Orientation.HORIZONTAL, 2.0f / 3.0f);
                this.cutEqualParts(2, 3, Orientation.VERTICAL);
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
        }
    }
}
