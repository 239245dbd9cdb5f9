/*
 * Builds lists of layout objects on demand. createCells maps a type number from 1 to 9 to one
 * layout class and creates each of its variants, passing the loop index to the constructor and
 * giving every object the same background colour. One shared instance is exposed through a static
 * field, and the private constructor blocks any other. No state is kept between calls, so each
 * call returns a new list.
 */
package puzzle.layouts;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import puzzle.PuzzleCell;

public final class PuzzleLayoutFactory {
    /**
     * Created when the class loads; it has no instance fields, so every caller gets the same
     * results from it.
     */
    public static final PuzzleLayoutFactory instance = new PuzzleLayoutFactory();

    // Builds every variant of the layout family for the given type, each with the same background colour.
    public final List createCells(int type) {
        // A raw List, so callers receive Object elements and must cast; every element added is a
        // PuzzleCell.
        List result = new ArrayList();
        // Loop bounds are the variant counts per type: 6, 6, 6, 8, 17, 12, 9, 11 and 8 for types 1
        // to 9. For example, type 7 yields NineCellLayout variants 0 through 8.
        switch (type) {
            case 1:
                for (int i = 0; i < 6; i++) {
                    PuzzleCell pp = new HalfSplitLayout(i);
                    // The colour string is parsed on every iteration, and each parse yields the
                    // same int.
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
                break;
            case 2:
                for (int i = 0; i < 6; i++) {
                    PuzzleCell pp = new RatioSplitLayout(i);
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
                break;
            case 3:
                for (int i = 0; i < 6; i++) {
                    PuzzleCell pp = new TripleSplitLayout(i);
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
                break;
            case 4:
                for (int i = 0; i < 8; i++) {
                    PuzzleCell pp = new EightCellLayout(i);
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
                break;
            case 5:
                for (int i = 0; i < 17; i++) {
                    PuzzleCell pp = new SeventeenCellLayout(i);
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
                break;
            case 6:
                for (int i = 0; i < 12; i++) {
                    PuzzleCell pp = new TwelveCellLayout(i);
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
                break;
            case 7:
                for (int i = 0; i < 9; i++) {
                    PuzzleCell pp = new NineCellLayout(i);
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
                break;
            case 8:
                for (int i = 0; i < 11; i++) {
                    PuzzleCell pp = new ElevenCellLayout(i);
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
                break;
            case 9:
                for (int i = 0; i < 8; i++) {
                    PuzzleCell pp = new EightCellSplitLayout(i);
                    pp.setColor(Color.parseColor("#E6E2EF"));
                    result.add(pp);
                }
            // Types outside 1 to 9 land here and get an empty list; type 9 also reaches this
            // branch, which only exits the switch.
            default:
                break;
        }
        return result;
    }

    private PuzzleLayoutFactory() {
    }
}
