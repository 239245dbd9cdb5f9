package filter;

import android.content.Context;

import app.filter.FilterPreset;
import app.filter.VignetteGroup;
import app.gpu.GlFilter;

/**
 * Pencil: the vignette group with its chain's saturation at 0, a grey vignetted picture.
 */
public class VignettePreset extends FilterPreset {
    public VignettePreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new VignetteGroup(context);
        this.filter.setParameter(FilterPreset.KEY_GAMMA, 0);
        return this.filter;
    }
}
