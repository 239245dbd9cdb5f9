/*
 * Supplies LutFilterGroup's multiply layout. The null context does no harm because that group's
 * constructor never reads it.
 */
package app.filter;

import android.content.Context;

import app.gpu.GlFilter;

public class TextureLutAltPreset extends FilterPreset {

    public TextureLutAltPreset() {
        this.filter = createFilter(null);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new LutFilterGroup(context, false);
        return this.filter;
    }
    
}
