/*
 * Picks one of thirteen divisions of the area by variant number and reports a piece count of 6 for
 * all of them. Most cases start with cutGrid, addCrossLines or addCross, then add lines at 0.5f
 * with addLine at fixed indices. The calls within a case run in the listed order.
 */
package puzzle.layouts;

import org.greenrobot.puzzle.Line.Orientation;

public final class TwelveCellLayout extends NumberedStraightLayout {
    @Override
    public int getPieceCount() {
        return 6;
    }

    public TwelveCellLayout(int breedte) {
        super(breedte);
    }

    @Override
    public void applyLayout() {
        // The default label sits between cases 7 and 9, but Java matches case labels wherever
        // default appears, so 8 to 12 still reach their own branches. The factory requests only
        // variants 0 to 11.
        switch (getVariant()) {
            case 0:
                this.cutGrid(0, 2, 1);
                break;
            case 1:
                this.cutGrid(0, 1, 2);
                break;
            case 2:
                // addCrossLines takes two fractions, here 2.0f / 3.0f (about 0.6667) and 0.5f;
                // cases 3 to 5, 9 and 11 use other pairs drawn from 0.5, 1/3 and 2/3.
                this.addCrossLines(0, 2.0f / 3.0f, 0.5f);
                this.addLine(3, Orientation.VERTICAL, 0.5f);
                this.addLine(2, Orientation.VERTICAL, 0.5f);
                break;
            case 3:
                this.addCrossLines(0, 0.5f, 2.0f / 3.0f);
                this.addLine(3, Orientation.HORIZONTAL, 0.5f);
                this.addLine(1, Orientation.HORIZONTAL, 0.5f);
                break;
            case 4:
                this.addCrossLines(0, 0.5f, 1.0f / 3.0f);
                this.addLine(2, Orientation.HORIZONTAL, 0.5f);
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                break;
            case 5:
                this.addCrossLines(0, 1.0f / 3.0f, 0.5f);
                this.addLine(1, Orientation.VERTICAL, 0.5f);
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                break;
            case 6:
                // 0.8f is four fifths; cutEqualParts is then called on index 1 with a count of 5.
                this.addLine(0, Orientation.HORIZONTAL, 0.8f);
                this.cutEqualParts(1, 5, Orientation.VERTICAL);
                break;
            case 7:
                this.addLine(0, Orientation.HORIZONTAL, 0.25f);
                this.addLine(1, Orientation.HORIZONTAL, 2.0f / 3.0f);
                this.addLine(1, Orientation.VERTICAL, 0.25f);
                this.addLine(2, Orientation.VERTICAL, 2.0f / 3.0f);
                this.addLine(4, Orientation.VERTICAL, 0.5f);
                break;
            default:
                // Identical to case 2, so any variant without its own label, such as 13 or -1,
                // produces the variant 2 layout.
                this.addCrossLines(0, 2.0f / 3.0f, 0.5f);
                this.addLine(3, Orientation.VERTICAL, 0.5f);
                this.addLine(2, Orientation.VERTICAL, 0.5f);
                break;
            case 9:
                this.addCrossLines(0, 2.0f / 3.0f, 1.0f / 3.0f);
                this.addLine(3, Orientation.VERTICAL, 0.5f);
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                break;
            case 11:
                this.addCrossLines(0, 1.0f / 3.0f, 2.0f / 3.0f);
                this.addLine(3, Orientation.HORIZONTAL, 0.5f);
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                break;
            case 8:
                // addCross takes a single fraction, unlike addCrossLines; cases 8, 10 and 12
                // follow it with one vertical and one horizontal addLine at 0.5f.
                this.addCross(0, 1.0f / 3.0f);
                this.addLine(1, Orientation.VERTICAL, 0.5f);
                this.addLine(4, Orientation.HORIZONTAL, 0.5f);
                break;
            case 10:
                this.addCross(0, 2.0f / 3.0f);
                this.addLine(2, Orientation.VERTICAL, 0.5f);
                this.addLine(1, Orientation.HORIZONTAL, 0.5f);
                break;
            case 12:
                this.addCross(0, 1.0f / 3.0f);
                this.addLine(2, Orientation.HORIZONTAL, 0.5f);
                this.addLine(1, Orientation.VERTICAL, 0.5f);
        }
    }
}
