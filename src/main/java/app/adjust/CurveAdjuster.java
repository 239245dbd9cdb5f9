package app.adjust;

import app.gpu.CpuPixels;
import app.gpu.GlFilter;

/**
 * S-shaped tone curve mixed in by strength: each channel becomes c + strength × (s(c) − c), where
 * s(c) = c²(3 − 2c). Strength 0 leaves the image as it is, 1 applies the full curve.
 */
public class CurveAdjuster extends GlFilter {
    private float strength;

    public CurveAdjuster(float strength) {
        this.strength = strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    private float curve(float c) {
        return c + strength * (c * c * (3f - 2f * c) - c);
    }

    @Override
    protected int processPixel(int c, int x, int y, int w, int h) {
        return CpuPixels.rgb(curve(CpuPixels.r(c)), curve(CpuPixels.g(c)), curve(CpuPixels.b(c)));
    }
}
