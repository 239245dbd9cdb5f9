/*
 * Builds nine-area layouts from one area through a chain of line, strip, grid and cross cuts
 * chosen by the variant. Each chain first splits the whole area, then cuts areas it names by
 * index. Every chain ends at nine areas.
 */
package puzzle.layouts;

import org.greenrobot.puzzle.Line.Orientation;

/**
 * Nine-photo family, built by PuzzleLayoutFactory with indices 0 to 7.
 */
public final class EightCellSplitLayout extends NumberedStraightLayout {
    /**
     * Traced branch by branch, each variant of applyLayout ends with nine areas, which matches
     * this count.
     */
    @Override
    public int getPieceCount() {
        return 9;
    }

    /**
     * breedte becomes the variant that getVariant returns.
     */
    public EightCellSplitLayout(int breedte) {
        super(breedte);
    }

    @Override
    public void applyLayout() {
        // Later steps name areas by index (top to bottom, then left to right), so keep each
        // sequence in order.
        switch (getVariant()) {
            // Two halves, then area 1 is cut into five strips (6 areas), then area 0 into four
            // strips: 4 + 5 = 9.
            case 1:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.cutEqualParts(1, 5, Orientation.VERTICAL);
                this.cutEqualParts(0, 4, Orientation.VERTICAL);
                break;
            case 2:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.cutEqualParts(1, 5, Orientation.HORIZONTAL);
                this.cutEqualParts(0, 4, Orientation.HORIZONTAL);
                break;
            case 3:
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                this.cutEqualParts(2, 4, Orientation.VERTICAL);
                this.cutEqualParts(1, 2, Orientation.VERTICAL);
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                break;
            case 4:
                this.addLine(0, Orientation.HORIZONTAL, 1.0f / 3.0f);
                this.cutGrid(1, 1, 3);
                break;
            case 5:
                this.addLine(0, Orientation.HORIZONTAL, 2.0f / 3.0f);
                this.cutGrid(0, 1, 3);
                break;
            case 6:
                this.addLine(0, Orientation.VERTICAL, 1.0f / 3.0f);
                this.cutGrid(1, 3, 1);
                break;
            // The cross makes four areas, and area 0 becomes a 2 by 2 grid, giving 7 areas with
            // indices 0 to 6. Area 6, the last one, is then cut into three: 6 + 3 = 9.
            case 7:
                this.addCross(0, 0.5f);
                this.cutGrid(0, 1, 1);
                this.cutEqualParts(6, 3, Orientation.HORIZONTAL);
                break;
            default:
                this.cutGrid(0, 2, 2);
        }
    }
}
