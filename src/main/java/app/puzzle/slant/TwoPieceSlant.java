/*
 * Two-variant layout whose f() calls o once with 0.56 and 0.44: horizontal for index 0, vertical
 * for index 1. Any other index makes no call; i() reports 2.
 */
package app.puzzle.slant;

import static org.greenrobot.puzzle.Line.Orientation.HORIZONTAL;
import static org.greenrobot.puzzle.Line.Orientation.VERTICAL;

public final class TwoPieceSlant extends SlantPiece {
    @Override
    public int i() {
        return 2;
    }

    public TwoPieceSlant(int index) {
        super(index);
    }

    @Override
    public void f() {
        switch (getIndex()) {
            case 0:
                o(0, HORIZONTAL, 0.56f, 0.44f);
                break;
            case 1:
                o(0, VERTICAL, 0.56f, 0.44f);
                break;
        }
    }
}
