/*
 * Binds the home screen layout: a before-and-after view, camera and gallery selectors, a content
 * container and a back image. inflate creates the tree from the home layout, and bind looks up
 * each child in turn, building the instance only when all five are found; otherwise it throws
 * naming the first missing id. The root FrameLayout is kept in the private chatframe field and
 * returned by getRoot.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.photosketch.custom.BeforeAndAfterView;

public final class HomeFragmentBinding {
    public final BeforeAndAfterView beforeAfterSketch;
    /**
     * Holds the root view itself, not a child; bind fills it from the cast rootView.
     */
    private final FrameLayout chatframe;
    public final ConstraintLayout clSelectCamera;
    public final ConstraintLayout clSelectGallery;
    /**
     * Filled from the view with id content_layout, so the field name does not match its layout id.
     */
    public final LinearLayout contentLayout2;
    public final ImageView ivSketchHomeBack;

    private HomeFragmentBinding(FrameLayout chatframe, BeforeAndAfterView beforeAfterSketch, ConstraintLayout clSelectCamera, ConstraintLayout clSelectGallery, LinearLayout contentLayout2, ImageView ivSketchHomeBack) {
        this.chatframe = chatframe;
        this.beforeAfterSketch = beforeAfterSketch;
        this.clSelectCamera = clSelectCamera;
        this.clSelectGallery = clSelectGallery;
        this.contentLayout2 = contentLayout2;
        this.ivSketchHomeBack = ivSketchHomeBack;
    }

    public FrameLayout getRoot() {
        return this.chatframe;
    }

    /**
     * When attachToParent is true the root is added to parent after inflation; a null parent in
     * that case throws at addView.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_fragment_home, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    public static HomeFragmentBinding bind(View rootView) {
        int id;
        // Each step records its id before searching; e.g. with the camera selector present but the
        // gallery selector absent, the block exits with id equal to Ids.clSelectGallery.
        missingId: {
            id = Ids.beforeAfterSketch;
            BeforeAndAfterView beforeAfterSketch = (BeforeAndAfterView) ViewBindings.findChildViewById(rootView, id);
            if (beforeAfterSketch == null) {
                break missingId;
            }

            id = Ids.clSelectCamera;
            ConstraintLayout clSelectCamera = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSelectCamera == null) {
                break missingId;
            }

            id = Ids.clSelectGallery;
            ConstraintLayout clSelectGallery = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSelectGallery == null) {
                break missingId;
            }

            id = Ids.content_layout;
            LinearLayout contentLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout2 == null) {
                break missingId;
            }

            id = Ids.ivSketchHomeBack;
            ImageView ivSketchHomeBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSketchHomeBack == null) {
                break missingId;
            }

            return new HomeFragmentBinding((FrameLayout) rootView, beforeAfterSketch, clSelectCamera,
                    clSelectGallery, contentLayout2, ivSketchHomeBack);
        }
        // The message is built from the resource name of the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
