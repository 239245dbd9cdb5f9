/*
 * Supplies a VignetteGroup. Passing a null context works because VignetteGroup's constructor never
 * reads it.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class DefaultPreset extends FilterPreset {

    public DefaultPreset() {
        this.filter = createFilter(null);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new VignetteGroup(context);
        return this.filter;
    }
}
