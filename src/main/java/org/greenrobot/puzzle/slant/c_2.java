package org.greenrobot.puzzle.slant;

import org.greenrobot.puzzle.BasePuzzleLayout;
import org.greenrobot.puzzle.Line;

/**
 * Base of the slant layouts (cells cut by slanted lines), under the names its subclasses call:
 * i() the family's size, f() the cuts, g(color), n/o a straight or slanted line, m a cross and p an
 * equal grid.
 */
public abstract class c_2 extends BasePuzzleLayout {

    public c_2() {
    }

    /** The family size SlantFactory maps to the subclass. */
    public abstract int i();

    /** Makes the cuts. */
    public abstract void f();

    @Override
    protected void build() {
        f();
    }

    /** Colour of areas without a photo. */
    public void g(int color) {
        setColor(color);
    }

    /** A straight line across area position at ratio. */
    public void n(int position, Line.Orientation orientation, float ratio) {
        cutLine(position, orientation, ratio, ratio);
    }

    /** A slanted line across area position, from startRatio on one edge to endRatio on the other. */
    public void o(int position, Line.Orientation orientation, float startRatio, float endRatio) {
        cutLine(position, orientation, startRatio, endRatio);
    }

    /** Two slanted lines crossing area position: horizontal (hStart, hEnd), vertical (vStart, vEnd). */
    public void m(int position, float hStart, float hEnd, float vStart, float vEnd) {
        cutCross(position, hStart, hEnd, vStart, vEnd);
    }

    /** Equal grid: horizontalSize lines across, verticalSize lines down. */
    public void p(int position, int horizontalSize, int verticalSize) {
        cutGridEqual(position, horizontalSize, verticalSize);
    }
}
