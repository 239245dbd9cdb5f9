package org.greenrobot.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import area.PuzzleArea;

/**
 * Base of the straight and slant layouts. The areas start as one cell covering the whole layout;
 * build() cuts it with lines. Positions given to the cuts are indices in the area list, which is
 * kept sorted top to bottom, then left to right, after every cut. Shapes are kept as fractions of
 * the outer rectangle, so the area count is known without any view and one layout can be drawn in
 * views of any size.
 */
public abstract class BasePuzzleLayout implements PuzzleLayout {
    private final List<QuadArea> areas = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private final RectF bounds = new RectF();
    private boolean built;
    private int padding;
    private float spacing;
    private float radius;
    private int color;

    /** Makes the cuts of this layout. */
    protected abstract void build();

    private void ensureBuilt() {
        if (built) return;
        built = true;
        areas.clear();
        lines.clear();
        areas.add(new QuadArea(this, new float[]{0, 0, 1, 0, 1, 1, 0, 1}));
        build();
    }

    // region PuzzleLayout

    @Override
    public int getAreaCount() {
        ensureBuilt();
        return areas.size();
    }

    @Override
    public void getAreaRect(RectF bounds) {
        if (bounds != null) this.bounds.set(bounds);
    }

    @Override
    public PuzzleArea getArea(int index) {
        ensureBuilt();
        return areas.get(index);
    }

    @Override
    public void reset() {
        built = false;
        areas.clear();
        lines.clear();
    }

    @Override
    public List<PuzzleArea> getAreaList() {
        ensureBuilt();
        return new ArrayList<PuzzleArea>(areas);
    }

    @Override
    public void layout() {
        reset();
        ensureBuilt();
    }

    @Override
    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public List<Line> getLineList() {
        ensureBuilt();
        return new ArrayList<>(lines);
    }

    @Override
    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public int getPadding() {
        return padding;
    }

    @Override
    public void update() {
        ensureBuilt();
    }

    @Override
    public void clear() {
        reset();
    }

    // endregion

    public float getRadius() {
        return radius;
    }

    /** Colour drawn in areas that hold no photo. */
    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** The outer rectangle less the spacing. */
    RectF innerBounds() {
        return new RectF(bounds.left + spacing, bounds.top + spacing, bounds.right - spacing, bounds.bottom - spacing);
    }

    // region Cuts

    private QuadArea take(int position) {
        return areas.remove(position);
    }

    private void put(float[]... shapes) {
        for (float[] c : shapes) areas.add(new QuadArea(this, c));
        Collections.sort(areas, (a, b) -> {
            float dy = a.minY() - b.minY();
            if (Math.abs(dy) > 1e-4f) return dy < 0 ? -1 : 1;
            return Float.compare(a.minX(), b.minX());
        });
    }

    /**
     * Cuts area position in two with a line. A horizontal line runs from startRatio down the left
     * edge to endRatio down the right edge; a vertical one from startRatio along the top edge to
     * endRatio along the bottom edge.
     */
    protected void cutLine(int position, Line.Orientation orientation, float startRatio, float endRatio) {
        float[] c = take(position).corners;
        if (orientation == Line.Orientation.HORIZONTAL) {
            float[] a = Geometry.lerp(c[0], c[1], c[6], c[7], startRatio);
            float[] b = Geometry.lerp(c[2], c[3], c[4], c[5], endRatio);
            lines.add(new Line(a[0], a[1], b[0], b[1], orientation));
            put(new float[]{c[0], c[1], c[2], c[3], b[0], b[1], a[0], a[1]},
                    new float[]{a[0], a[1], b[0], b[1], c[4], c[5], c[6], c[7]});
        } else {
            float[] a = Geometry.lerp(c[0], c[1], c[2], c[3], startRatio);
            float[] b = Geometry.lerp(c[6], c[7], c[4], c[5], endRatio);
            lines.add(new Line(a[0], a[1], b[0], b[1], orientation));
            put(new float[]{c[0], c[1], a[0], a[1], b[0], b[1], c[6], c[7]},
                    new float[]{a[0], a[1], c[2], c[3], c[4], c[5], b[0], b[1]});
        }
    }

    /**
     * Cuts area position in four with a horizontal line (hStart on the left edge to hEnd on the
     * right edge) and a vertical line (vStart on the top edge to vEnd on the bottom edge).
     */
    protected void cutCross(int position, float hStart, float hEnd, float vStart, float vEnd) {
        float[] c = take(position).corners;
        float[] a = Geometry.lerp(c[0], c[1], c[6], c[7], hStart);
        float[] b = Geometry.lerp(c[2], c[3], c[4], c[5], hEnd);
        float[] t = Geometry.lerp(c[0], c[1], c[2], c[3], vStart);
        float[] d = Geometry.lerp(c[6], c[7], c[4], c[5], vEnd);
        float[] x = Geometry.intersect(a[0], a[1], b[0] - a[0], b[1] - a[1], t[0], t[1], d[0] - t[0], d[1] - t[1]);
        lines.add(new Line(a[0], a[1], b[0], b[1], Line.Orientation.HORIZONTAL));
        lines.add(new Line(t[0], t[1], d[0], d[1], Line.Orientation.VERTICAL));
        put(new float[]{c[0], c[1], t[0], t[1], x[0], x[1], a[0], a[1]},
                new float[]{t[0], t[1], c[2], c[3], b[0], b[1], x[0], x[1]},
                new float[]{x[0], x[1], b[0], b[1], c[4], c[5], d[0], d[1]},
                new float[]{a[0], a[1], x[0], x[1], d[0], d[1], c[6], c[7]});
    }

    /**
     * Cuts area position into equal cells with horizontalLines lines across and verticalLines lines
     * down, i.e. (horizontalLines + 1) rows by (verticalLines + 1) columns.
     */
    protected void cutGridEqual(int position, int horizontalLines, int verticalLines) {
        float[] c = take(position).corners;
        int rows = horizontalLines + 1;
        int cols = verticalLines + 1;
        for (int r = 1; r < rows; r++) {
            float[] s = bilinear(c, 0, (float) r / rows);
            float[] e = bilinear(c, 1, (float) r / rows);
            lines.add(new Line(s[0], s[1], e[0], e[1], Line.Orientation.HORIZONTAL));
        }
        for (int k = 1; k < cols; k++) {
            float[] s = bilinear(c, (float) k / cols, 0);
            float[] e = bilinear(c, (float) k / cols, 1);
            lines.add(new Line(s[0], s[1], e[0], e[1], Line.Orientation.VERTICAL));
        }
        float[][] cells = new float[rows * cols][];
        for (int r = 0; r < rows; r++) {
            for (int k = 0; k < cols; k++) {
                float u0 = (float) k / cols, u1 = (float) (k + 1) / cols;
                float v0 = (float) r / rows, v1 = (float) (r + 1) / rows;
                float[] lt = bilinear(c, u0, v0), rt = bilinear(c, u1, v0);
                float[] rb = bilinear(c, u1, v1), lb = bilinear(c, u0, v1);
                cells[r * cols + k] = new float[]{lt[0], lt[1], rt[0], rt[1], rb[0], rb[1], lb[0], lb[1]};
            }
        }
        put(cells);
    }

    /** Point (u across, v down) inside the quadrilateral c. */
    private static float[] bilinear(float[] c, float u, float v) {
        float[] top = Geometry.lerp(c[0], c[1], c[2], c[3], u);
        float[] bottom = Geometry.lerp(c[6], c[7], c[4], c[5], u);
        return Geometry.lerp(top[0], top[1], bottom[0], bottom[1], v);
    }

    // endregion
}
