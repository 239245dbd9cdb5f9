/*
 * Base for the slant layouts that keeps the index given at construction, so each subclass's f()
 * can pick its variant from it.
 */
package app.puzzle.slant;

import org.greenrobot.puzzle.slant.c_2;

public abstract class SlantPiece extends c_2 {
    private int index;

    public SlantPiece(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
