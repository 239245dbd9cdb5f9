package org.greenrobot.puzzle;

/** Small plane helpers for the layout cuts. */
final class Geometry {
    private Geometry() {
    }

    /** Point at ratio t from (ax, ay) to (bx, by). */
    static float[] lerp(float ax, float ay, float bx, float by, float t) {
        return new float[]{ax + (bx - ax) * t, ay + (by - ay) * t};
    }

    /** Crossing of two lines given as point + direction, or null when they are parallel. */
    static float[] intersect(float px, float py, float dx, float dy, float qx, float qy, float ex, float ey) {
        float den = dx * ey - dy * ex;
        if (Math.abs(den) < 1e-9f) return null;
        float t = ((qx - px) * ey - (qy - py) * ex) / den;
        return new float[]{px + dx * t, py + dy * t};
    }
}
