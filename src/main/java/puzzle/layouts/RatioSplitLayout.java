/*
 * Splits the area into two pieces with a single addLine call. Its orientation and fraction depend
 * on the variant: the stored ratio for variants 0 and 1, and thirds for variants 2 to 5.
 */
package puzzle.layouts;

import org.greenrobot.puzzle.Line.Orientation;

public final class RatioSplitLayout extends NumberedStraightLayout {
    @Override
    public int getPieceCount() {
        return 2;
    }

    /**
     * Set to 0.5f in the constructor and never changed here, so variants 0 and 1 use 0.5.
     */
    private float ratio;

    public RatioSplitLayout(int breedte) {
        super(breedte);
        ratio = 0.5f;
    }

    @Override
    public void applyLayout() {
        switch (getVariant()) {
            case 0:
                this.addLine(0, Orientation.HORIZONTAL, this.ratio);
                break;
            case 1:
                this.addLine(0, Orientation.VERTICAL, this.ratio);
                break;
            case 2:
                this.addLine(0, Orientation.HORIZONTAL, 1.0f / 3.0f);
                break;
            case 3:
                this.addLine(0, Orientation.HORIZONTAL, 2.0f / 3.0f);
                break;
            case 4:
                this.addLine(0, Orientation.VERTICAL, 1.0f / 3.0f);
                break;
            case 5:
                this.addLine(0, Orientation.VERTICAL, 2.0f / 3.0f);
                break;
            // Variants outside 0 to 5 fall back to the same call as variant 0.
            default:
                this.addLine(0, Orientation.HORIZONTAL, this.ratio);
        }
    }
}
