package filter;

import android.content.Context;

import app.filter.FilterPreset;
import app.filter.MultiToneGroup;
import app.gpu.GlFilter;

/**
 * Paint: the multi-tone group with three quantization steps, for hard contrast between flat tones.
 */
public class HighContrastPreset extends FilterPreset {
    public HighContrastPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new MultiToneGroup();
        this.filter.setParameter(FilterPreset.KEY_STEPS, 0);
        return this.filter;
    }
}
