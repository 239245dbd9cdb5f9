/*
 * Supplies a DollerTextureGroup on the mn_ph_sk_img_filter_dollertexture drawable with variant 1,
 * leaving the chain at its neutral defaults.
 */
package app.filter;

import android.content.Context;

import app.color.DrawableIds;
import app.gpu.GlFilter;

public class DollerTexturePreset extends FilterPreset {
    public DollerTexturePreset(Context context) {
        filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        filter = new DollerTextureGroup(context, DrawableIds.mn_ph_sk_img_filter_dollertexture, 1);
        return filter;
    }
}
