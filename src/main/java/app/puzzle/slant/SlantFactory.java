/*
 * Builds a new list of slant layouts for a size code, which matches the value each class returns
 * from i(). Code 1 gives four FourPieceSlant, 2 gives two TwoPieceSlant and 3 gives six
 * SixPieceSlant. Their indexes count up from 0, and each has g called with the same parsed color.
 */
package app.puzzle.slant;

import android.graphics.Color;

import org.greenrobot.puzzle.slant.c_2;

import java.util.ArrayList;
import java.util.List;

public final class SlantFactory {
    /**
     * Single shared instance; the private constructor keeps other code from making more.
     */
    public static final SlantFactory INSTANCE = new SlantFactory();

    private SlantFactory() {}

    public final List createSlants(int slantSize) {
        List slants = new ArrayList();
        int i;
        c_2 slantPiece;
        if (slantSize == 1) {
            for (i = 0; i < 4; ++i) {
                slantPiece = new FourPieceSlant(i);
                slantPiece.g(Color.parseColor("#E6E2EF"));
                slants.add(slantPiece);
            }
        } else if (slantSize == 2) {
            for (i = 0; i < 2; ++i) {
                slantPiece = new TwoPieceSlant(i);
                slantPiece.g(Color.parseColor("#E6E2EF"));
                slants.add(slantPiece);
            }
        } else if (slantSize == 3) {
            for (i = 0; i < 6; ++i) {
                slantPiece = new SixPieceSlant(i);
                slantPiece.g(Color.parseColor("#E6E2EF"));
                slants.add(slantPiece);
            }
        }
        // Any size code other than 1, 2 or 3 returns an empty list, not null.
        return slants;
    }
}
