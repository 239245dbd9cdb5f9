/*
 * Supplies a BlackboardFilterGroup on the mn_ph_sk_img_filter_blakchawkboard drawable with
 * halftone scaling 2.
 */
package app.filter;

import android.content.Context;

import app.color.DrawableIds;
import app.gpu.GlFilter;

public class BlackboardFilterPreset extends FilterPreset {
    public BlackboardFilterPreset(Context context) {
        this.filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        this.filter = new BlackboardFilterGroup(context, DrawableIds.mn_ph_sk_img_filter_blakchawkboard, 2);
        // Strength 7 gives the chain a brightness of 0.06 × 7 − 0.3 = 0.12.
        this.filter.setParameter(FilterPreset.KEY_STRENGTH, 7);
        return this.filter;
    }
}
