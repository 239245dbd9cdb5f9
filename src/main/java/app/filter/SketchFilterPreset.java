/*
 * Supplies a SketchFilterGroup with its gamma left at the starting 1.0.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class SketchFilterPreset extends FilterPreset {
    public SketchFilterPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new SketchFilterGroup(context);
        return this.filter;
    }
}
