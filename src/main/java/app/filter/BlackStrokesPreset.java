/*
 * Supplies an ImageFilterGroup on the mn_ph_sk_img_filter_blackstroes drawable, built with 3 and
 * BLEND_MODE_B, with no parameters set afterwards.
 */
package app.filter;

import android.content.Context;

import app.color.DrawableIds;
import app.gpu.GlFilter;

public class BlackStrokesPreset extends FilterPreset {
    public BlackStrokesPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new ImageFilterGroup(context, DrawableIds.mn_ph_sk_img_filter_blackstroes, 3, FilterPreset.BLEND_MODE_B, false);
        return this.filter;
    }
}
