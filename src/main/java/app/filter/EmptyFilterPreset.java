/*
 * Supplies a ColorCurveGroup at its starting 0.2 strength. The context is not passed on because
 * that group's constructor takes none.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class EmptyFilterPreset extends FilterPreset {
    public EmptyFilterPreset(Context context) {
        filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        filter = new ColorCurveGroup();
        return filter;
    }
}
