/*
 * Supplies a SoftGlowGroup with the chain at neutral defaults, so only the fixed saturation and
 * grain stages change the image.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class SoftGlowPreset extends FilterPreset {
    public SoftGlowPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new SoftGlowGroup(context);
        return this.filter;
    }
}
