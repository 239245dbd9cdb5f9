/*
 * Binds the photo-sketch activity layout: a toolbar with back, done and home images and a title, a
 * bottom container, a progress wrapper and a fragment container for navigation. Callers use the
 * one-argument inflate for a detached tree, or the three-argument form to place it in a parent.
 * Both end in bind, which resolves eight children and stops at the first missing one with a
 * NullPointerException naming it. The root is exposed twice, through getRoot and through the
 * public rootLayout field, and both point at the same FrameLayout.
 */
package app.binding2;

import app.color.Ids;
import app.color.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

public final class PhotoSketchBinding {
    private final FrameLayout rootView;
    public final LinearLayout bottomContainer;
    public final FrameLayout flProgressWrapper;
    public final ImageView ivSketchBack;
    public final ImageView ivSketchDone;
    public final ImageView ivSketchHome;
    public final LinearLayout llSketchToolbar;
    /**
     * Same object as rootView; it is not looked up by id.
     */
    public final FrameLayout rootLayout;
    public final FragmentContainerView navHostFragmentContentSketch;
    public final TextView tvSketchTitle;

    private PhotoSketchBinding(FrameLayout rootView, LinearLayout bottomContainer, FrameLayout flProgressWrapper, ImageView ivSketchBack, ImageView ivSketchDone, ImageView ivSketchHome, LinearLayout llSketchToolbar, FrameLayout rootLayout, FragmentContainerView navHostFragmentContentSketch, TextView tvSketchTitle) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.flProgressWrapper = flProgressWrapper;
        this.ivSketchBack = ivSketchBack;
        this.ivSketchDone = ivSketchDone;
        this.ivSketchHome = ivSketchHome;
        this.llSketchToolbar = llSketchToolbar;
        this.rootLayout = rootLayout;
        this.navHostFragmentContentSketch = navHostFragmentContentSketch;
        this.tvSketchTitle = tvSketchTitle;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a window
     * or container itself.
     */
    public static PhotoSketchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with addView after
     * inflation.
     */
    public static PhotoSketchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_activity_photo_sketch, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout; both rootLayout and the stored root come from casting it.
     */
    public static PhotoSketchBinding bind(View rootView) {
        int id;
        // id holds the id of the lookup in progress, so leaving the block early lets the code
        // after it report exactly which view was absent.
        missingId: {
            id = Ids.bottomContainer;
            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = Ids.flProgressWrapper;
            FrameLayout flProgressWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flProgressWrapper == null) {
                break missingId;
            }

            id = Ids.ivSketchBack;
            ImageView ivSketchBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSketchBack == null) {
                break missingId;
            }

            id = Ids.ivSketchDone;
            ImageView ivSketchDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSketchDone == null) {
                break missingId;
            }

            id = Ids.ivSketchHome;
            ImageView ivSketchHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSketchHome == null) {
                break missingId;
            }

            id = Ids.llSketchToolbar;
            LinearLayout llSketchToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSketchToolbar == null) {
                break missingId;
            }

            // Taken between the lookups but needs no null check, because it is rootView itself.
            FrameLayout rootLayout = (FrameLayout) rootView;

            // The fragment container is found by the nav_host_fragment_content_sketch id and
            // stored in navHostFragmentContentSketch.
            id = Ids.nav_host_fragment_content_sketch;
            FragmentContainerView navHostFragmentContentSketch = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentContentSketch == null) {
                break missingId;
            }

            id = Ids.tvSketchTitle;
            TextView tvSketchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSketchTitle == null) {
                break missingId;
            }

            return new PhotoSketchBinding((FrameLayout) rootView, bottomContainer, flProgressWrapper,
                    ivSketchBack, ivSketchDone, ivSketchHome, llSketchToolbar, rootLayout,
                    navHostFragmentContentSketch, tvSketchTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
