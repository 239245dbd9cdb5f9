package org.greenrobot.puzzle;

import android.graphics.Path;
import android.graphics.RectF;

import area.PuzzleArea;

/**
 * A four-cornered cell of a layout. Corners are fractions (0..1) of the layout's outer rectangle,
 * in the order left-top, right-top, right-bottom, left-bottom. Straight layouts give rectangles,
 * slant layouts give slanted quadrilaterals; both draw the same way.
 */
public class QuadArea implements PuzzleArea {
    /** x0,y0 (left-top), x1,y1 (right-top), x2,y2 (right-bottom), x3,y3 (left-bottom). */
    final float[] corners;
    private final BasePuzzleLayout owner;

    QuadArea(BasePuzzleLayout owner, float[] corners) {
        this.owner = owner;
        this.corners = corners;
    }

    float minX() {
        return Math.min(Math.min(corners[0], corners[2]), Math.min(corners[4], corners[6]));
    }

    float minY() {
        return Math.min(Math.min(corners[1], corners[3]), Math.min(corners[5], corners[7]));
    }

    /** Corners in view coordinates. */
    private float[] mapped() {
        RectF b = owner.innerBounds();
        float[] p = new float[8];
        for (int i = 0; i < 4; i++) {
            p[2 * i] = b.left + corners[2 * i] * b.width();
            p[2 * i + 1] = b.top + corners[2 * i + 1] * b.height();
        }
        return p;
    }

    /** Corners moved inwards by the layout's padding: each edge is shifted along its normal. */
    private float[] inset() {
        float[] p = mapped();
        float pad = owner.getPadding();
        if (pad <= 0) return p;
        // Shifted edges as point + direction.
        float[] ex = new float[4], ey = new float[4], dx = new float[4], dy = new float[4];
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            float ddx = p[2 * j] - p[2 * i];
            float ddy = p[2 * j + 1] - p[2 * i + 1];
            float len = (float) Math.hypot(ddx, ddy);
            if (len == 0) len = 1;
            // The corners run clockwise on screen, so (-dy, dx) points inwards.
            ex[i] = p[2 * i] - ddy / len * pad;
            ey[i] = p[2 * i + 1] + ddx / len * pad;
            dx[i] = ddx;
            dy[i] = ddy;
        }
        float[] out = new float[8];
        for (int i = 0; i < 4; i++) {
            int prev = (i + 3) % 4;
            float[] x = Geometry.intersect(ex[prev], ey[prev], dx[prev], dy[prev], ex[i], ey[i], dx[i], dy[i]);
            out[2 * i] = x == null ? ex[i] : x[0];
            out[2 * i + 1] = x == null ? ey[i] : x[1];
        }
        return out;
    }

    @Override
    public RectF getAreaRect() {
        float[] p = inset();
        RectF r = new RectF(p[0], p[1], p[0], p[1]);
        for (int i = 1; i < 4; i++) r.union(p[2 * i], p[2 * i + 1]);
        return r;
    }

    @Override
    public Path getAreaPath() {
        float[] p = inset();
        float radius = owner.getRadius();
        Path path = new Path();
        if (radius <= 0) {
            path.moveTo(p[0], p[1]);
            for (int i = 1; i < 4; i++) path.lineTo(p[2 * i], p[2 * i + 1]);
            path.close();
            return path;
        }
        // Each corner is replaced by a curve from a point on the edge before it to a point on the
        // edge after it, at most half an edge away from the corner.
        for (int i = 0; i < 4; i++) {
            int prev = (i + 3) % 4;
            int next = (i + 1) % 4;
            float[] a = towards(p, i, prev, radius);
            float[] b = towards(p, i, next, radius);
            if (i == 0) path.moveTo(a[0], a[1]);
            else path.lineTo(a[0], a[1]);
            path.quadTo(p[2 * i], p[2 * i + 1], b[0], b[1]);
        }
        path.close();
        return path;
    }

    private static float[] towards(float[] p, int from, int to, float distance) {
        float dx = p[2 * to] - p[2 * from];
        float dy = p[2 * to + 1] - p[2 * from + 1];
        float len = (float) Math.hypot(dx, dy);
        if (len == 0) return new float[]{p[2 * from], p[2 * from + 1]};
        float d = Math.min(distance, len / 2f);
        return new float[]{p[2 * from] + dx / len * d, p[2 * from + 1] + dy / len * d};
    }

    @Override
    public boolean contains(float x, float y) {
        float[] p = mapped();
        // Inside a clockwise convex shape the point is on the inner side of every edge.
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            float cross = (p[2 * j] - p[2 * i]) * (y - p[2 * i + 1]) - (p[2 * j + 1] - p[2 * i + 1]) * (x - p[2 * i]);
            if (cross < 0) return false;
        }
        return true;
    }
}
