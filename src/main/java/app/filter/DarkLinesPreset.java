/*
 * Supplies an ImageFilterGroup on the mn_ph_sk_img_filter_darklines drawable with 1 and
 * BLEND_MODE_A, then passes contrast 7 and gamma 0 to its setParameter.
 */
package app.filter;

import android.content.Context;

import app.color.DrawableIds;
import app.gpu.GlFilter;

public class DarkLinesPreset extends FilterPreset {
    public DarkLinesPreset(Context context) {
        filter = createFilter(context);
    }

    public GlFilter createFilter(Context context) {
        filter = new ImageFilterGroup(context, DrawableIds.mn_ph_sk_img_filter_darklines, 1, FilterPreset.BLEND_MODE_A, false);
        filter.setParameter(FilterPreset.KEY_CONTRAST, 7);
        filter.setParameter(FilterPreset.KEY_GAMMA, 0);
        return filter;
    }
}
