/*
 * Binds the image-select fragment layout, resolving two Space views and the camera and gallery
 * icons under a FrameLayout root. Views come from inflate or from a root passed straight to bind.
 * bind throws a NullPointerException naming the first absent id.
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
import android.widget.Space;

/**
 * View binding for layout mn_bd_fragment_image_select.
 */
public final class FragmentImageSelectBinding {
    private final FrameLayout rootView;

    /**
     * Space views draw nothing, yet the binding still requires both to be present.
     */
    public final Space cameraSpace;

    public final Space gallerySpace;

    public final ImageView ivCamera;

    public final ImageView ivGallery;

    private FragmentImageSelectBinding(
            FrameLayout rootView,
            Space cameraSpace,
            Space gallerySpace,
            ImageView ivCamera,
            ImageView ivGallery) {
        this.rootView = rootView;
        this.cameraSpace = cameraSpace;
        this.gallerySpace = gallerySpace;
        this.ivCamera = ivCamera;
        this.ivGallery = ivGallery;
    }

    public static FragmentImageSelectBinding bind(final View view) {

        int layoutId;

        // The labelled block gives every lookup one shared error path: a null result breaks out,
        // and only a full set of four views reaches the constructor.
        missingId: {
            final Space cameraSpace;
            final Space gallerySpace;
            final ImageView ivCamera;
            final ImageView ivGallery;
            // Order matters for the message: if both spaces and an icon were missing, cameraSpace
            // is the one reported.
            layoutId = IdRes.cameraSpace;
            cameraSpace = (Space) ViewBindings.findChildViewById(view, layoutId);
            if (cameraSpace == null) {
                break missingId;
            }

            layoutId = IdRes.gallerySpace;
            gallerySpace = (Space) ViewBindings.findChildViewById(view, layoutId);
            if (gallerySpace == null) {
                break missingId;
            }

            layoutId = IdRes.ivCamera;
            ivCamera = (ImageView) ViewBindings.findChildViewById(view, layoutId);
            if (ivCamera == null) {
                break missingId;
            }

            layoutId = IdRes.ivGallery;
            ivGallery = (ImageView) ViewBindings.findChildViewById(view, layoutId);
            if (ivGallery == null) {
                break missingId;
            }

            return new FragmentImageSelectBinding((FrameLayout) view, cameraSpace, gallerySpace, ivCamera, ivGallery);
        }
        String resourceName = view.getResources().getResourceName(layoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentImageSelectBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attached) {
        // Always inflates with attachToRoot false and adds the view only when attached is true, so
        // bind receives the new root rather than the parent.
        final View view = (View) inflater.inflate(LayoutRes.mn_bd_fragment_image_select, parent, false);
        if (attached) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
