/*
 * Sharpens the input and turns the result into LutTextureFilter's three-band texture image. An
 * OverlayFilter then combines that image on input 0 with a ContrastFilter branch on the original
 * input on input 1.
 */
package app.filter;

import android.content.Context;

import app.adjust.ContrastFilter;
import app.blend.OverlayFilter;
import app.color.DrawableIds;
import app.gpu.FilterGroup;
import app.kernel.SharpnessFilter;

public class SketchGroup extends FilterGroup {
    float radius;
    SharpnessFilter sharpness;

    public SketchGroup(Context context) {
        this.radius = 8.0f;
        this.sharpness = new SharpnessFilter(1, this.radius);
        ContrastFilter middle = new ContrastFilter();
        LutTextureFilter layer = new LutTextureFilter(context, DrawableIds.mn_ph_sk_img_filter_drawingtool1);
        OverlayFilter bt = new OverlayFilter();
        this.sharpness.addTarget(layer);
        middle.addTarget(bt);
        layer.addTarget(bt);
        bt.setInput(layer, 0);
        bt.setInput(middle, 1);
        bt.addTarget(this);
        addStartFilter(this.sharpness);
        addStartFilter(middle);
        addMiddleFilter(layer);
        setEndFilter(bt);
    }

    @Override
    public void setParameter(String key, float level) {
        // Only the contrast key is handled. It sets the SharpnessFilter's value unscaled, so level
        // 8 restores the starting value.
        if (key.equals(FilterPreset.KEY_CONTRAST)) {
            this.radius = level;
            this.sharpness.setSharpness(this.radius);
        }
    }
}
