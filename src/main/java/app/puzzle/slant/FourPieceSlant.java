/*
 * Chooses by its index, 0 to 3, which inherited call f() makes: o with horizontal or vertical
 * orientation, m, or p; any other index makes no call. i() reports 1, the size code SlantFactory
 * uses for this class.
 */
package app.puzzle.slant;

public final class FourPieceSlant extends SlantPiece {
    @Override
    public int i() {
        return 1;
    }

    public FourPieceSlant(int index) {
        super(index);
    }

    @Override
    public void f() {
        int index = getIndex();
        if (index == 0) {
            o(0, org.greenrobot.puzzle.Line.Orientation.HORIZONTAL, 0.56f, 0.44f);
        } else if (index == 1) {
            o(0, org.greenrobot.puzzle.Line.Orientation.VERTICAL, 0.56f, 0.44f);
        } else if (index == 2) {
            m(0, 0.56f, 0.44f, 0.56f, 0.44f);
        } else if (index == 3) {
            p(0, 1, 2);
        }
    }
}
