/*
 * Wraps the inflated body-resizer activity layout and holds typed references to its toolbar, back
 * icon, title text and bottom container. Callers either inflate the layout through an inflate
 * method or pass an existing root to bind. Both paths end in bind, which looks up each child by id
 * and fails fast if one is absent. The root must itself be a ConstraintLayout, since bind casts it
 * to one.
 */
package binding;

import app.res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for layout mn_bd_activity_body_resizer.
 */
public final class ActivityBodyResizerBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view that was passed to bind.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout bottomContainer;

    public final ImageView ivBack;

    public final ConstraintLayout toolbarCL;

    public final TextView tvToolbarTitle;

    private ActivityBodyResizerBinding(
            ConstraintLayout rootView,
            LinearLayout bottomContainer,
            ImageView ivBack,
            ConstraintLayout toolbarCL,
            TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.ivBack = ivBack;
        this.toolbarCL = toolbarCL;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public static ActivityBodyResizerBinding bind(final View view) {

        int layoutId;

        // Any lookup that returns null breaks out of this block, skipping the constructor and
        // reaching the error path with layoutId still set to the missing id.
        missingId: {
            final LinearLayout bottomContainer;
            final ImageView ivBack;
            final ConstraintLayout toolbarCL;
            final TextView tvToolbarTitle;
            layoutId = IdRes.bottomContainer;
            bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, layoutId);
            if (bottomContainer == null) {
                break missingId;
            }

            layoutId = IdRes.ivBack;
            ivBack = (ImageView) ViewBindings.findChildViewById(view, layoutId);
            if (ivBack == null) {
                break missingId;
            }

            layoutId = IdRes.toolbarCL;
            toolbarCL = (ConstraintLayout) ViewBindings.findChildViewById(view, layoutId);
            if (toolbarCL == null) {
                break missingId;
            }

            layoutId = IdRes.tv_toolbar_title;
            tvToolbarTitle = (TextView) ViewBindings.findChildViewById(view, layoutId);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new ActivityBodyResizerBinding((ConstraintLayout) view, bottomContainer, ivBack, toolbarCL, tvToolbarTitle);
        }
        // Turns the failing id into its resource name so the message names the absent view; for
        // example, a missing back icon reports the ivBack entry.
        String resourceName = view.getResources().getResourceName(layoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityBodyResizerBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityBodyResizerBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attached) {
        // Always inflates unattached and adds the view by hand only when attached is true; in that
        // case parent must not be null.
        final View view = (View) inflater.inflate(LayoutRes.mn_bd_activity_body_resizer, parent, false);
        if (attached) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
