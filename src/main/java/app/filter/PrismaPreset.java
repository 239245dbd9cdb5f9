/*
 * Supplies a PrismaLutGroup with every chain parameter left at its neutral default.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class PrismaPreset extends FilterPreset {
    public PrismaPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new PrismaLutGroup(context);
        return this.filter;
    }
}
