/*
 * Supplies an ImageFilterGroup on the mn_ph_sk_img_filter_drawingtool1 drawable with 1 and
 * BLEND_MODE_B, setting no parameters.
 */
package app.filter;

import android.content.Context;

import app.color.DrawableIds;
import app.gpu.GlFilter;

public class PencilPreset extends FilterPreset {
    public PencilPreset(Context context) {
        filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        filter = new ImageFilterGroup(context, DrawableIds.mn_ph_sk_img_filter_drawingtool1, 1, FilterPreset.BLEND_MODE_B, false);
        return filter;
    }
}
