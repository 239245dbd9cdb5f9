/*
 * Turns a variant number into a set of cuts on one starting area, using the straight-cut helpers
 * of NumberedStraightLayout. build() runs applyLayout, and every branch ends with four areas.
 */
package puzzle.layouts;

import org.greenrobot.puzzle.Line.Orientation;

/**
 * Four-photo family, built by PuzzleLayoutFactory with indices 0 to 7.
 */
public final class EightCellLayout extends NumberedStraightLayout {
    /**
     * Each branch of applyLayout, the default included, leaves exactly four areas, so this count
     * matches what is drawn.
     */
    @Override
    public int getPieceCount() {
        return 4;
    }

    /**
     * breedte is passed on unchanged as the variant that applyLayout switches on.
     */
    public EightCellLayout(int breedte) {
        super(breedte);
    }

    @Override
    public void applyLayout() {
        // Variant 3, for example: the half-way line gives two areas, then area 1 is cut into three
        // strips, so 1 + 3 = 4. Variant 0 and any unlisted number fall to the default 2 by 2 grid.
        switch (getVariant()) {
            case 1:
                this.cutEqualParts(0, 4, Orientation.HORIZONTAL);
                break;
            case 2:
                this.cutEqualParts(0, 4, Orientation.VERTICAL);
                break;
            case 3:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.cutEqualParts(1, 3, Orientation.VERTICAL);
                break;
            case 4:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.cutEqualParts(1, 3, Orientation.HORIZONTAL);
                break;
            case 5:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                break;
            case 6:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
                break;
            case 7:
                this.addLine(0, Orientation.VERTICAL, 1.0f / 3.0f);
                this.cutEqualParts(1, 3, Orientation.HORIZONTAL);
                break;
            default:
                this.cutGrid(0, 1, 1);
        }
    }
}
