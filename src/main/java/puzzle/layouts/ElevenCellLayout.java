/*
 * Maps a variant number to a chain of cuts that ends in eight areas, starting from one area.
 * Strips, grids and crosses are combined, and later cuts address areas created by earlier ones.
 * For that reason, the order inside each branch decides which area each index names.
 */
package puzzle.layouts;

import org.greenrobot.puzzle.Line.Orientation;

/**
 * Eight-photo family, built by PuzzleLayoutFactory with indices 0 to 10.
 */
public final class ElevenCellLayout extends NumberedStraightLayout {
    /**
     * Each branch below, checked one by one, ends with eight areas, so this count matches what is
     * drawn.
     */
    @Override
    public int getPieceCount() {
        return 8;
    }

    /**
     * breedte is stored as the variant read by applyLayout.
     */
    public ElevenCellLayout(int breedte) {
        super(breedte);
    }

    @Override
    public void applyLayout() {
        // Later steps name areas by index (top to bottom, then left to right), so keep each
        // sequence in order.
        switch (getVariant()) {
            // cutGrid sizes count lines, not cells, so (0, 1, 3) gives 2 rows by 4 columns, which
            // is 8 areas.
            case 1:
                this.cutGrid(0, 1, 3);
                break;
            case 2:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.cutEqualParts(1, 4, Orientation.VERTICAL);
                this.cutEqualParts(0, 4, Orientation.VERTICAL);
                break;
            case 3:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.cutEqualParts(1, 4, Orientation.HORIZONTAL);
                this.cutEqualParts(0, 4, Orientation.HORIZONTAL);
                break;
            // Three strips, then areas 2, 1 and 0 are cut into 3, 2 and 3 parts, growing the count
            // to 5, then 6, then 8.
            case 4:
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                this.cutEqualParts(2, 3, Orientation.VERTICAL);
                this.cutEqualParts(1, 2, Orientation.VERTICAL);
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                break;
            case 5:
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                this.cutEqualParts(2, 3, Orientation.HORIZONTAL);
                this.cutEqualParts(1, 2, Orientation.HORIZONTAL);
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                break;
            // The one-third line gives two areas. Cutting area 0 into two strips makes three, and
            // area 2 then becomes a 2 by 3 grid: 2 + 6 = 8.
            case 6:
                this.addLine(0, Orientation.HORIZONTAL, 1.0f / 3.0f);
                this.cutEqualParts(0, 2, Orientation.VERTICAL);
                this.cutGrid(2, 1, 2);
                break;
            case 7:
                this.addLine(0, Orientation.HORIZONTAL, 2.0f / 3.0f);
                this.cutGrid(0, 1, 2);
                this.cutEqualParts(6, 2, Orientation.VERTICAL);
                break;
            case 8:
                this.addLine(0, Orientation.VERTICAL, 1.0f / 3.0f);
                this.cutEqualParts(0, 2, Orientation.HORIZONTAL);
                this.cutGrid(1, 2, 1);
                break;
            // The cross gives four areas, then areas 3, 2, 1 and 0 are each cut in two. Each cut
            // adds one area: 4 + 4 = 8.
            case 9:
                this.addCross(0, 0.5f);
                this.cutEqualParts(3, 2, Orientation.HORIZONTAL);
                this.cutEqualParts(2, 2, Orientation.VERTICAL);
                this.cutEqualParts(1, 2, Orientation.VERTICAL);
                this.cutEqualParts(0, 2, Orientation.HORIZONTAL);
                break;
            case 10:
                this.cutEqualParts(0, 2, Orientation.VERTICAL);
                this.cutEqualParts(1, 5, Orientation.HORIZONTAL);
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                break;
            // Variant 0 and any number not listed give 4 rows by 2 columns.
            default:
                this.cutGrid(0, 3, 1);
        }
    }
}
