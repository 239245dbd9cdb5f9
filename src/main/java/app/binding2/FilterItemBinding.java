/*
 * Binds one filter list item: a card, a selection marker image and a source image, exposed under
 * names that differ from their layout ids. bind resolves the three children in order and stops at
 * the first missing one, reporting it by resource name; inflate only creates the tree and
 * delegates to bind.
 */
package app.binding2;

import app.color.Ids;
import app.color.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class FilterItemBinding {
    public final MaterialCardView cvItemFilterSource;
    public final ImageView selectedIcon;
    public final ImageView sourceImage;
    private final LinearLayout rootView;

    /**
     * ivItemFilterSelected goes into selectedIcon and ivItemFilterSource into sourceImage, so the
     * argument order here must match the order bind passes them.
     */
    private FilterItemBinding(LinearLayout rootView, MaterialCardView cvItemFilterSource, ImageView ivItemFilterSelected, ImageView ivItemFilterSource) {
        this.rootView = rootView;
        this.cvItemFilterSource = cvItemFilterSource;
        this.selectedIcon = ivItemFilterSelected;
        this.sourceImage = ivItemFilterSource;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_item_filter, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    /**
     * rootView must be the item's LinearLayout root, as the constructor call casts it.
     */
    public static FilterItemBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so the error path after the block can name the view
        // that was not found.
        missingId: {
            id = Ids.cvItemFilterSource;
            MaterialCardView cvItemFilterSource = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvItemFilterSource == null) {
                break missingId;
            }

            id = Ids.ivItemFilterSelected;
            ImageView ivItemFilterSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemFilterSelected == null) {
                break missingId;
            }

            id = Ids.ivItemFilterSource;
            ImageView ivItemFilterSource = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemFilterSource == null) {
                break missingId;
            }

            return new FilterItemBinding((LinearLayout) rootView, cvItemFilterSource, ivItemFilterSelected,
                    ivItemFilterSource);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
