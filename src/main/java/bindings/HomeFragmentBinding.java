/*
 * Binds the home screen: two BlurViews and two TextViews under a ConstraintLayout root, all four
 * required. inflate builds the layout, optionally attaches it and calls bind. bind checks the
 * views in a fixed nested order and throws NullPointerException naming the first id it cannot
 * resolve; getRoot hands back the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.Layout;

import org.greenrobot.object_remover.blurview.BlurView;

public final class HomeFragmentBinding {
    public final BlurView blurViewCamera;
    public final BlurView blurViewGallery;
    public final TextView cameraText;
    public final TextView galleryText;
    private final ConstraintLayout rootView;

    private HomeFragmentBinding(ConstraintLayout rootView, BlurView blurViewCamera, BlurView blurViewGallery, TextView cameraText, TextView galleryText) {
        this.rootView = rootView;
        this.blurViewCamera = blurViewCamera;
        this.blurViewGallery = blurViewGallery;
        this.cameraText = cameraText;
        this.galleryText = galleryText;
    }

    public static HomeFragmentBinding bind(View view) {
        // id is updated before every lookup, so on failure it names the missing view. For example,
        // if only Id.tvBtnGallery is absent, the first three lookups succeed and the message names
        // that id.
        int id = Id.blurViewCamera;
        BlurView blurViewCamera = (BlurView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (blurViewCamera != null) {
            id = Id.blurViewGallery;
            BlurView blurViewGallery = (BlurView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (blurViewGallery != null) {
                id = Id.tvBtnCamera;
                TextView cameraText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (cameraText != null) {
                    id = Id.tvBtnGallery;
                    TextView galleryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (galleryText != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found; a root of a different class throws ClassCastException here.
                        return new HomeFragmentBinding((ConstraintLayout) view, blurViewCamera, blurViewGallery, cameraText, galleryText);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // otherwise.
        View root = inflater.inflate(Layout.orm_fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
