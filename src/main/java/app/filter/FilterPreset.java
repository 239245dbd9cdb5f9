package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

/**
 * One entry of the editor's filter strip: builds its filter (or filter group) once, with its
 * parameters, and hands it out through {@link #createFilter()}.
 */
public abstract class FilterPreset {
    public static final String KEY_STRENGTH = "strength";
    public static final String KEY_GAMMA = "gamma";
    public static final String KEY_CONTRAST = "contrast";
    public static final String KEY_STEPS = "steps";

    public static final int BLEND_MODE_A = 0;
    public static final int BLEND_MODE_B = 1;

    protected GlFilter filter;

    public abstract GlFilter createFilter(Context context);

    /**
     * The filter built when the preset was made.
     */
    public GlFilter createFilter() {
        return filter;
    }
}
