/*
 * Supplies a SketchGroup with its sharpness left at the starting 8.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class SketchPreset extends FilterPreset {
    public SketchPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new SketchGroup(context);
        return this.filter;
    }
}
