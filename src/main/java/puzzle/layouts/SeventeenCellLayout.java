/*
 * Chooses, by variant number, a chain of cuts that turns one area into five. The chains use
 * strips, off-centre lines, grids and crosses. Several chains cut an area whose index exists only
 * after an earlier step, so the order of the steps inside a branch matters.
 */
package puzzle.layouts;

import org.greenrobot.puzzle.Line.Orientation;

/**
 * Five-photo family, built by PuzzleLayoutFactory with indices 0 to 16.
 */
public final class SeventeenCellLayout extends NumberedStraightLayout {
    /**
     * Every variant, the default included, ends with exactly five areas, matching this count.
     */
    @Override
    public int getPieceCount() {
        return 5;
    }

    /**
     * breedte is handed to the base class as the variant.
     */
    public SeventeenCellLayout(int breedte) {
        super(breedte);
    }

    @Override
    public void applyLayout() {
        // Later steps name areas by index (top to bottom, then left to right), so keep each
        // sequence in order.
        switch (getVariant()) {
            // A single cut gives five equal columns.
            case 1:
                this.cutEqualParts(0, 5, Orientation.VERTICAL);
                break;
            case 2:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.cutEqualParts(0, 2, Orientation.VERTICAL);
                this.cutEqualParts(2, 3, Orientation.VERTICAL);
                break;
            case 3:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.cutEqualParts(1, 2, Orientation.VERTICAL);
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                break;
            case 4:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.cutEqualParts(0, 2, Orientation.HORIZONTAL);
                this.cutEqualParts(1, 3, Orientation.HORIZONTAL);
                break;
            case 5:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.cutEqualParts(1, 2, Orientation.HORIZONTAL);
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                break;
            // The cross gives four areas, so index 3 exists, and halving it makes five.
            case 6:
                this.addCross(0, 0.5f);
                this.addLine(3, Orientation.VERTICAL, 0.5f);
                break;
            // The cross gives four areas, and halving area 0 with a horizontal line makes five.
            case 7:
                this.addCross(0, 0.5f);
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                break;
            case 8:
                this.addLine(0, Orientation.HORIZONTAL, 1.0f / 3.0f);
                this.cutEqualParts(1, 4, Orientation.VERTICAL);
                break;
            case 9:
                this.addLine(0, Orientation.HORIZONTAL, 2.0f / 3.0f);
                this.cutEqualParts(0, 4, Orientation.VERTICAL);
                break;
            case 10:
                this.addLine(0, Orientation.VERTICAL, 1.0f / 3.0f);
                this.cutEqualParts(1, 4, Orientation.HORIZONTAL);
                break;
            case 11:
                this.addLine(0, Orientation.VERTICAL, 2.0f / 3.0f);
                this.cutEqualParts(0, 4, Orientation.HORIZONTAL);
                break;
            // Variants 12 to 15 each pair a 0.6 or 0.4 line with a 2 by 2 grid in one of the two
            // parts: 1 + 4 = 5.
            case 12:
                this.addLine(0, Orientation.HORIZONTAL, 0.6f);
                this.cutGrid(0, 1, 1);
                break;
            case 13:
                this.addLine(0, Orientation.HORIZONTAL, 0.4f);
                this.cutGrid(1, 1, 1);
                break;
            case 14:
                this.addLine(0, Orientation.VERTICAL, 0.6f);
                this.cutGrid(0, 1, 1);
                break;
            case 15:
                this.addLine(0, Orientation.VERTICAL, 0.4f);
                this.cutGrid(1, 1, 1);
                break;
            // Three strips, then area 0 is halved, which adds a fourth area, so index 3 now exists
            // for the second halving: 3 + 1 + 1 = 5.
            case 16:
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.addLine(3, Orientation.VERTICAL, 0.5f);
                break;
            // Variant 0 and any unlisted number give five equal strips.
            default:
                this.cutEqualParts(0, 5, Orientation.HORIZONTAL);
        }
    }
}
