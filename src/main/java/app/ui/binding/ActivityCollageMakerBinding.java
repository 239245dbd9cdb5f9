/*
 * Wraps the collage-maker screen's layout so callers get typed references to its views. inflate
 * turns the layout resource into a view tree and hands it to bind. bind looks up each required
 * child by ID and passes all of them to the private constructor, so a finished instance holds no
 * null view. Callers either inflate a fresh tree or bind one inflated elsewhere, then reach it
 * through getRoot and the public final fields. If a child is missing, construction stops with an
 * exception that names its resource ID, so the layout and this class must keep the same IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityCollageMakerBinding {
    /**
     * Same instance as rootLayout, since bind casts the one view it receives and passes it for
     * both.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout bottomContainer;
    public final LinearLayout collageToolbar;
    public final LinearLayout contentContainer;
    public final FrameLayout progressContainer;
    public final ImageView backButton;
    public final ImageView homeButton;
    public final ConstraintLayout rootLayout;
    public final FragmentContainerView navHostFragment;
    public final TextView saveButton;
    public final TextView collageTitle;
    private ActivityCollageMakerBinding(ConstraintLayout rootView, LinearLayout bottomContainer,
            LinearLayout collageToolbar, LinearLayout contentContainer,
            FrameLayout progressContainer, ImageView backButton, ImageView homeButton,
            ConstraintLayout rootLayout, FragmentContainerView navHostFragment, TextView saveButton,
            TextView collageTitle) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.collageToolbar = collageToolbar;
        this.contentContainer = contentContainer;
        this.progressContainer = progressContainer;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.rootLayout = rootLayout;
        this.navHostFragment = navHostFragment;
        this.saveButton = saveButton;
        this.collageTitle = collageTitle;
    }

    /**
     * Returns the ConstraintLayout at the top of the bound tree, the view that was handed to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityCollageMakerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can build the root's layout params. Attaching
     * is done afterwards with addView, so attachToParent true with a null parent fails with a
     * NullPointerException.
     */
    public static ActivityCollageMakerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mn_cm2_activity_collage_maker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries nine child IDs in a fixed order, and id always holds the one being tried. For example,
     * if bottomContainer and collageToolbarLL are found but contentLL is absent, id still holds
     * ViewIds.contentLL when the block is left, and the later six IDs are never searched.
     */
    public static ActivityCollageMakerBinding bind(View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        int id;
        missingId: {
        id = ViewIds.bottomContainer;
        LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer == null) {
            break missingId;
        }

        id = ViewIds.collageToolbarLL;
        LinearLayout collageToolbar = ViewBindings.findChildViewById(rootView, id);
        if (collageToolbar == null) {
            break missingId;
        }

        id = ViewIds.contentLL;
        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
            break missingId;
        }

        id = ViewIds.flProgressContainer;
        FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
        if (progressContainer == null) {
            break missingId;
        }

        id = ViewIds.ivCmBack;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            break missingId;
        }

        id = ViewIds.ivCmHome;
        ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
        if (homeButton == null) {
            break missingId;
        }

        // Needs no lookup, because the passed view itself is rootLayout. The cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = ViewIds.nav_host_fragment_content_collage;
        FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
        if (navHostFragment == null) {
            break missingId;
        }

        id = ViewIds.tvBtnSave;
        TextView saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            break missingId;
        }

        id = ViewIds.tvCollageTitle;
        TextView collageTitle = ViewBindings.findChildViewById(rootView, id);
        if (collageTitle == null) {
            break missingId;
        }

        return new ActivityCollageMakerBinding((ConstraintLayout) rootView, bottomContainer,
            collageToolbar, contentContainer, progressContainer, backButton, homeButton,
            rootLayout, navHostFragment, saveButton, collageTitle);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // "package:id/name" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
