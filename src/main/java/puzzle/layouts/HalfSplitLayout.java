package puzzle.layouts;

/**
 * One-photo family, built by PuzzleLayoutFactory with indices 0 to 5. One photo fills the whole
 * layout, so every variant is the same single cell.
 */
public final class HalfSplitLayout extends NumberedStraightLayout {
    @Override
    public int getPieceCount() {
        return 1;
    }

    public HalfSplitLayout(int breedte) {
        super(breedte);
    }

    @Override
    public void applyLayout() {
        // No cuts: area 0 stays the whole layout.
    }
}
