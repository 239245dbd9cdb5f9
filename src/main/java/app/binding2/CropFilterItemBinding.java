/*
 * Inflates the crop-filter list item and binds its wrapper, image and label into typed fields,
 * rejecting any tree that lacks one of them. inflate produces the root and hands it to bind, which
 * performs the lookups in declaration order and builds the instance only after all three succeed.
 */
package app.binding2;

import app.color.Ids;
import app.color.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CropFilterItemBinding {
    public final ConstraintLayout clCropFilterWrapper;
    public final ImageView ivCropFilter;
    private final FrameLayout rootView;
    public final TextView tvCropFilter;

    private CropFilterItemBinding(FrameLayout rootView, ConstraintLayout clCropFilterWrapper, ImageView ivCropFilter, TextView tvCropFilter) {
        this.rootView = rootView;
        this.clCropFilterWrapper = clCropFilterWrapper;
        this.ivCropFilter = ivCropFilter;
        this.tvCropFilter = tvCropFilter;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with parent.addView
     * after inflation rather than by the inflater.
     */
    public static CropFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_item_crop_filter, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    /**
     * The root view must be a FrameLayout; a different root type fails with ClassCastException at
     * the final cast rather than with the missing-view exception.
     */
    public static CropFilterItemBinding bind(View rootView) {
        int id;
        // id holds the lookup last attempted, so when the wrapper is found but the image is not,
        // the message names Ids.ivCropFilter.
        missingId: {
            id = Ids.clCropFilterWrapper;
            ConstraintLayout clCropFilterWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCropFilterWrapper == null) {
                break missingId;
            }

            id = Ids.ivCropFilter;
            ImageView ivCropFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCropFilter == null) {
                break missingId;
            }

            id = Ids.tvCropFilter;
            TextView tvCropFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCropFilter == null) {
                break missingId;
            }

            return new CropFilterItemBinding((FrameLayout) rootView, clCropFilterWrapper, ivCropFilter,
                    tvCropFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
