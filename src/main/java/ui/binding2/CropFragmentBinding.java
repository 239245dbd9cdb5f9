package ui.binding2;

import res.Id;
import res.Layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

/**
 * View binding for the {@code mn_bb_fragment_crop} layout.
 */
public final class CropFragmentBinding {

    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;
    /**
     * Non-null after construction, like every bound field, because bind throws first otherwise.
     */
    public final CropImageView cropImageView;
    public final TextView cropTv;
    public final ImageView ivBack;

    private CropFragmentBinding(LinearLayout rootView, CropImageView cropImageView, TextView cropTv,
            ImageView ivBack) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.cropTv = cropTv;
        this.ivBack = ivBack;
    }

    /**
     * Binds views from the provided view hierarchy. The provided view must be the root of a
     * layout matching this type's layout file.
     *
     * @return the binding for the supplied view hierarchy
     * @throws NullPointerException if a view could not be found. The exception's message will
     * name the missing view.
     */
    public static CropFragmentBinding bind(View view) {

        // Look for missing views, and throw if found.
        int id = Id.cropImageView;
        // Checks run in field order; the first view not found below the root aborts binding with
        // its resource name in the message.
        CropImageView _cropImageView = ViewBindings.<CropImageView>findChildViewById(view, id);
        if (_cropImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.cropTv;
        TextView _cropTv = ViewBindings.<TextView>findChildViewById(view, id);
        if (_cropTv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The ID is iv_back while the field is ivBack; the constant must match the layout's
        // spelling.
        id = Id.iv_back;
        ImageView _ivBack = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new CropFragmentBinding((LinearLayout) view, _cropImageView, _cropTv, _ivBack);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @return the inflated instance of this binding
     */
    public static CropFragmentBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        int layout = Layout.mn_bb_fragment_crop;
        // Inflated unattached so bind gets the layout root rather than the container, while a
        // non-null container still supplies layout params.
        View view = inflater.inflate(layout, container, false);
        if (attachToContainer) {
            // The container must be non-null when attachToContainer is true.
            container.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return the root view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
