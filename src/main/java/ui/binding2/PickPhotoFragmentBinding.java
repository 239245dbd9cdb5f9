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

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the {@code mn_bb_fragment_pick_photo} layout.
 */
public final class PickPhotoFragmentBinding {

    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;
    /**
     * All seven fields are non-null after construction, because bind throws before the constructor
     * if any view is absent.
     */
    public final LinearLayout cameraButton;
    public final LinearLayout galleryButton;
    public final TextView getStartedTv;
    public final ImageView ivBack;
    public final LottieAnimationView lottieView;
    public final LinearLayout pickPhotoLayout;
    public final LinearLayout tutorialLayout;

    private PickPhotoFragmentBinding(LinearLayout rootView, LinearLayout cameraButton,
            LinearLayout galleryButton, TextView getStartedTv, ImageView ivBack,
            LottieAnimationView lottieView, LinearLayout pickPhotoLayout,
            LinearLayout tutorialLayout) {
        this.rootView = rootView;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.getStartedTv = getStartedTv;
        this.ivBack = ivBack;
        this.lottieView = lottieView;
        this.pickPhotoLayout = pickPhotoLayout;
        this.tutorialLayout = tutorialLayout;
    }

    /**
     * Binds views from the provided view hierarchy. The provided view must be the root of a
     * layout matching this type's layout file.
     *
     * @return the binding for the supplied view hierarchy
     * @throws NullPointerException if a view could not be found. The exception's message will
     * name the missing view.
     */
    public static PickPhotoFragmentBinding bind(View view) {

        // Look for missing views, and throw if found.
        int id = Id.cameraButton;
        // Lookups run in field order and stop at the first missing descendant. The root itself is
        // not searched.
        LinearLayout _cameraButton = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_cameraButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.galleryButton;
        LinearLayout _galleryButton = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_galleryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.getStartedTv;
        TextView _getStartedTv = ViewBindings.<TextView>findChildViewById(view, id);
        if (_getStartedTv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The ID is iv_back while the field is ivBack, so renaming one does not rename the other.
        id = Id.iv_back;
        ImageView _ivBack = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The ID is spelled lottiView, without the e the field has; the constant must match the
        // layout as spelled.
        id = Id.lottiView;
        LottieAnimationView _lottieView = ViewBindings.<LottieAnimationView>findChildViewById(view, id);
        if (_lottieView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.pickPhotoLayout;
        LinearLayout _pickPhotoLayout = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_pickPhotoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.tutorialLayout;
        LinearLayout _tutorialLayout = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_tutorialLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a LinearLayout, only after all seven
        // lookups succeed.
        return new PickPhotoFragmentBinding((LinearLayout) view, _cameraButton, _galleryButton,
            _getStartedTv, _ivBack, _lottieView, _pickPhotoLayout, _tutorialLayout);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @return the inflated instance of this binding
     */
    public static PickPhotoFragmentBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        int layout = Layout.mn_bb_fragment_pick_photo;
        // attachToRoot is false so the returned view stays the layout root, which bind and its
        // cast require. The container still supplies layout params when non-null.
        View view = inflater.inflate(layout, container, false);
        if (attachToContainer) {
            // Needs a non-null container when attachToContainer is true, or addView throws.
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
