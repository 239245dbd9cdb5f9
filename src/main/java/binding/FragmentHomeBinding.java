/*
 * Binds the home fragment layout: a FrameLayout root holding a next button, a card, a reset icon,
 * a reset dialog with its close icon and start-over text, and a SmallFaceView. bind resolves the
 * seven children in a fixed order and stops at the first one not found, so the error always names
 * the earliest missing id in that order. inflate creates the root from the layout resource and
 * delegates to bind, which makes bind the single place where the layout's required children are
 * checked.
 */
package binding;

import app.res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.greenrobot.bodyresizer.view.SmallFaceView;

/**
 * View binding for layout mn_bd_fragment_home.
 */
public final class FragmentHomeBinding {
    /**
     * Reachable only through getRoot; bind casts the given view to FrameLayout, so a root of
     * another type fails with a ClassCastException once all children are found.
     */
    private final FrameLayout rootView;

    public final TextView btnNext;

    public final CardView cardView;

    public final ImageView ivReset;

    public final ImageView ivResetDialogClose;

    public final FrameLayout resetDialogLayout;

    public final SmallFaceView smallFaceView;

    public final TextView tvStartOver;

    private FragmentHomeBinding(
            FrameLayout rootView,
            TextView btnNext,
            CardView cardView,
            ImageView ivReset,
            ImageView ivResetDialogClose,
            FrameLayout resetDialogLayout,
            SmallFaceView smallFaceView,
            TextView tvStartOver) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cardView = cardView;
        this.ivReset = ivReset;
        this.ivResetDialogClose = ivResetDialogClose;
        this.resetDialogLayout = resetDialogLayout;
        this.smallFaceView = smallFaceView;
        this.tvStartOver = tvStartOver;
    }

    /**
     * Works on any view whose subtree holds the seven ids, not only one created by inflate, as
     * long as that view is itself a FrameLayout.
     */
    public static FragmentHomeBinding bind(final View view) {

        // Holds the id of the lookup in progress; it is updated before each find so the failure
        // path reports the right one.
        int layoutId;

        missingId: {
            final TextView btnNext;
            final CardView cardView;
            final ImageView ivReset;
            final ImageView ivResetDialogClose;
            final FrameLayout resetDialogLayout;
            final SmallFaceView smallFaceView;
            final TextView tvStartOver;
            layoutId = IdRes.btnNext;
            btnNext = (TextView) ViewBindings.findChildViewById(view, layoutId);
            if (btnNext == null) {
                break missingId;
            }

            layoutId = IdRes.cardView;
            cardView = (CardView) ViewBindings.findChildViewById(view, layoutId);
            if (cardView == null) {
                break missingId;
            }

            layoutId = IdRes.ivReset;
            ivReset = (ImageView) ViewBindings.findChildViewById(view, layoutId);
            if (ivReset == null) {
                break missingId;
            }

            layoutId = IdRes.ivResetDialogClose;
            ivResetDialogClose = (ImageView) ViewBindings.findChildViewById(view, layoutId);
            if (ivResetDialogClose == null) {
                break missingId;
            }

            layoutId = IdRes.resetDialogLayout;
            resetDialogLayout = (FrameLayout) ViewBindings.findChildViewById(view, layoutId);
            if (resetDialogLayout == null) {
                break missingId;
            }

            layoutId = IdRes.smallFaceView;
            // The cast assumes the view with this id is a SmallFaceView; another type here throws
            // a ClassCastException rather than the missing-view error.
            smallFaceView = (SmallFaceView) ViewBindings.findChildViewById(view, layoutId);
            if (smallFaceView == null) {
                break missingId;
            }

            layoutId = IdRes.tvStartOver;
            tvStartOver = (TextView) ViewBindings.findChildViewById(view, layoutId);
            if (tvStartOver == null) {
                break missingId;
            }

            return new FragmentHomeBinding((FrameLayout) view, btnNext, cardView, ivReset, ivResetDialogClose, resetDialogLayout, smallFaceView, tvStartOver);
        }
        // Reached only through a break, so layoutId is always an id from one of the lookups above.
        String resourceName = view.getResources().getResourceName(layoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentHomeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attached) {
        final View view = (View) inflater.inflate(LayoutRes.mn_bd_fragment_home, parent, false);
        if (attached) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
