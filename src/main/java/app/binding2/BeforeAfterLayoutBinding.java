/*
 * Inflates the before-and-after layout and resolves its five required child views into typed
 * fields. bind does the lookups, and inflate feeds it a freshly inflated root. A caller gets an
 * instance only when every view is present; the first missing one aborts binding with an exception
 * naming its resource. The fields are final and set at construction, so one instance refers to a
 * single inflated view tree.
 */
package app.binding2;

import app.color.Ids;
import app.color.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBindings;

public final class BeforeAfterLayoutBinding {
    private final RelativeLayout rootView;
    public final ImageView ivPlaceHolder;
    public final ImageView ptBackgroundImageLeft;
    public final ImageView ptBackgroundImageRight;
    public final SeekBar ptSeekBar;
    public final View vMask;

    private BeforeAfterLayoutBinding(RelativeLayout rootView, ImageView ivPlaceHolder, ImageView ptBackgroundImageLeft, ImageView ptBackgroundImageRight, SeekBar ptSeekBar, View vMask) {
        this.rootView = rootView;
        this.ivPlaceHolder = ivPlaceHolder;
        this.ptBackgroundImageLeft = ptBackgroundImageLeft;
        this.ptBackgroundImageRight = ptBackgroundImageRight;
        this.ptSeekBar = ptSeekBar;
        this.vMask = vMask;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attach set to false and then adds the root by hand, so parent still supplies
     * layout parameters; passing true with a null parent fails at addView.
     */
    public static BeforeAfterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_before_and_after_layout, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout, since the constructor call casts it.
     */
    public static BeforeAfterLayoutBinding bind(View rootView) {
        int id;
        // Each lookup first stores its resource id in id, so a break out of this block leaves id
        // pointing at the view that was missing; e.g. if the seek bar is absent, binding stops
        // there and id holds Ids.ptSeekBar.
        missingId: {
            id = Ids.ivPlaceHolder;
            ImageView ivPlaceHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceHolder == null) {
                break missingId;
            }

            id = Ids.ptBackgroundImageLeft;
            ImageView ptBackgroundImageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ptBackgroundImageLeft == null) {
                break missingId;
            }

            id = Ids.ptBackgroundImageRight;
            ImageView ptBackgroundImageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ptBackgroundImageRight == null) {
                break missingId;
            }

            id = Ids.ptSeekBar;
            SeekBar ptSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (ptSeekBar == null) {
                break missingId;
            }

            id = Ids.vMask;
            View vMask = ViewBindings.findChildViewById(rootView, id);
            if (vMask == null) {
                break missingId;
            }

            return new BeforeAfterLayoutBinding((RelativeLayout) rootView, ivPlaceHolder,
                    ptBackgroundImageLeft, ptBackgroundImageRight, ptSeekBar, vMask);
        }
        // getResourceName turns the recorded id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
