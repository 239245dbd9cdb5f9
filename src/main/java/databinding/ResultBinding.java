/*
 * Binds the result screen's ConstraintLayout root and eight child views. inflate creates the tree
 * and hands it to bind. bind walks a fixed array of ids, looks each one up and throws at the first
 * one missing, then casts the found views by position into the private constructor. getRoot
 * returns the cast root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.changebackground.collagemaker.R;

/**
 * View binding of the object remover's result screen (layout mn_orm_fragment_result).
 */
public final class ResultBinding implements ViewBinding {
    /**
     * None of these fields is reassigned after construction. They are filled only by bind, after
     * every lookup has returned a view.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivEditBack;
    public final ImageView ivResult;
    public final ImageView ivResultHome;
    public final ImageView ivShareFacebook;
    public final ImageView ivShareInstagram;
    public final ImageView ivShareWhatsapp;
    public final LinearLayout llResultToolbar;
    public final TextView tvShareOthers;

    private ResultBinding(ConstraintLayout rootView, ImageView ivEditBack, ImageView ivResult, ImageView ivResultHome,
            ImageView ivShareFacebook, ImageView ivShareInstagram, ImageView ivShareWhatsapp,
            LinearLayout llResultToolbar, TextView tvShareOthers) {
        this.rootView = rootView;
        this.ivEditBack = ivEditBack;
        this.ivResult = ivResult;
        this.ivResultHome = ivResultHome;
        this.ivShareFacebook = ivShareFacebook;
        this.ivShareInstagram = ivShareInstagram;
        this.ivShareWhatsapp = ivShareWhatsapp;
        this.llResultToolbar = llResultToolbar;
        this.tvShareOthers = tvShareOthers;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mn_orm_fragment_result, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ResultBinding bind(View view) {
        // The position of each id in this array is the index used in the constructor call below.
        // Reordering the ids without reordering the casts hands views to the wrong fields or fails
        // a cast.
        int[] ids = {R.id.ivEditBack, R.id.ivResult, R.id.ivResultHome, R.id.ivShareFacebook, R.id.ivShareInstagram,
                R.id.ivShareWhatsapp, R.id.llResultToolbar, R.id.tvShareOthers};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Stores each result by index so that the constructor call can take them positionally
            // once the loop has finished.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Throws at the first missing id in array order. For example, if ivShareInstagram
                // is absent, ivShareWhatsapp and the ids after it are never looked up.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Indices 0 to 5 are ImageViews, 6 is the toolbar LinearLayout and 7 is the TextView,
        // matching the array above. The root must be a ConstraintLayout.
        return new ResultBinding((ConstraintLayout) view, (ImageView) views[0], (ImageView) views[1], (ImageView) views[2],
                (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (LinearLayout) views[6], (TextView) views[7]);
    }
}
