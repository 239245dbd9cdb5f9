/*
 * Supplies an ImageFilterGroup on the mn_ph_sk_img_filter_drawingtool2 drawable with 1 and
 * BLEND_MODE_A, then passes gamma 0, contrast 7 and strength 8 to its setParameter in that order.
 * Each createFilter call builds a new group and replaces the stored one.
 */
package app.filter;

import android.content.Context;

import app.color.DrawableIds;
import app.gpu.GlFilter;

public class DrawingToolPreset extends FilterPreset {

    public DrawingToolPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new ImageFilterGroup(context, DrawableIds.mn_ph_sk_img_filter_drawingtool2, 1, FilterPreset.BLEND_MODE_A, false);
        this.filter.setParameter(FilterPreset.KEY_GAMMA, 0);
        this.filter.setParameter(FilterPreset.KEY_CONTRAST, 7);
        this.filter.setParameter(FilterPreset.KEY_STRENGTH, 8);
        return this.filter;
    }

}
