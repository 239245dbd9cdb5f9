/*
 * Produces three-piece arrangements: either three equal parts from one cutEqualParts call, or two
 * addLine calls at 0.5f with the orientations and second index chosen by the variant.
 */
package puzzle.layouts;

import org.greenrobot.puzzle.Line.Orientation;

public final class TripleSplitLayout extends NumberedStraightLayout {
    @Override
    public int getPieceCount() {
        return 3;
    }

    public TripleSplitLayout(int breedte) {
        super(breedte);
    }

    @Override
    public void applyLayout() {
        switch (getVariant()) {
            case 1:
                this.cutEqualParts(0, 3, Orientation.VERTICAL);
                break;
            case 2:
                // Cases 2 and 3, and likewise 4 and 5, differ only in the first argument of the
                // second addLine call: 0 versus 1.
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                break;
            case 3:
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                this.addLine(1, Orientation.VERTICAL, 0.5f);
                break;
            case 4:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.addLine(0, Orientation.HORIZONTAL, 0.5f);
                break;
            case 5:
                this.addLine(0, Orientation.VERTICAL, 0.5f);
                this.addLine(1, Orientation.HORIZONTAL, 0.5f);
                break;
            // Variant 0 has no case of its own and lands here, as does any value outside 1 to 5.
            default:
                this.cutEqualParts(0, 3, Orientation.HORIZONTAL);
        }
    }
}
