package app.filter;

import android.content.Context;

import app.blend.MultiplyFilter;
import app.blend.OverlayFilter;
import app.gpu.FilterGroup;
import app.gpu.MultiInputFilter;

/**
 * Drawing over the image: the drawable's three-band layer (LutTextureFilter: white, texture, black)
 * is multiplied onto the group input with variant 1, overlaid with any other variant.
 */
public class DrawingFilterGroup extends FilterGroup {
    public DrawingFilterGroup(Context context, int drawableId, int variant) {
        LutTextureFilter layer = new LutTextureFilter(context, drawableId);
        MultiInputFilter blend = variant == 1 ? new MultiplyFilter() : new OverlayFilter();
        layer.addTarget(blend);
        // The group hands its input to its start filters as coming from the group itself.
        blend.setInput(this, 0);
        blend.setInput(layer, 1);
        blend.addTarget(this);
        addStartFilter(layer);
        addStartFilter(blend);
        setEndFilter(blend);
    }
}
