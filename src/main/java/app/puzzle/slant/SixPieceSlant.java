/*
 * Picks by its index, 0 to 5, one of six pairs of inherited calls in f(); i() reports 3. Cases 0
 * to 3 call n with 0.5, then o with the other orientation and a first argument of 0 or 1. Cases 4
 * and 5 call o twice, once per orientation.
 */
package app.puzzle.slant;

import static org.greenrobot.puzzle.Line.Orientation.HORIZONTAL;
import static org.greenrobot.puzzle.Line.Orientation.VERTICAL;

public final class SixPieceSlant extends SlantPiece {
    @Override
    public int i() {
        return 3;
    }

    public SixPieceSlant(int index) {
        super(index);
    }

    @Override
    public void f() {
        // An index outside 0 to 5 matches no case, so f() then makes no call.
        switch (getIndex()) {
            case 0:
                n(0, HORIZONTAL, 0.5f);
                o(0, VERTICAL, 0.56f, 0.44f);
                break;
            case 1:
                n(0, HORIZONTAL, 0.5f);
                o(1, VERTICAL, 0.56f, 0.44f);
                break;
            case 2:
                n(0, VERTICAL, 0.5f);
                o(0, HORIZONTAL, 0.56f, 0.44f);
                break;
            case 3:
                n(0, VERTICAL, 0.5f);
                o(1, HORIZONTAL, 0.56f, 0.44f);
                break;
            // Cases 4 and 5 pass the float pair as 0.44, 0.56 to the horizontal call only; the
            // vertical call keeps 0.56, 0.44.
            case 4:
                o(0, HORIZONTAL, 0.44f, 0.56f);
                o(0, VERTICAL, 0.56f, 0.44f);
                break;
            case 5:
                o(0, VERTICAL, 0.56f, 0.44f);
                o(1, HORIZONTAL, 0.44f, 0.56f);
                break;
        }
    }
}
