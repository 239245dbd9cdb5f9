package ui.binding2;

import res.Id;
import res.Layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the {@code mn_bb_fragment_result} layout.
 */
public final class ResultFragmentBinding {

    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;
    /**
     * All eight fields are non-null after construction, since bind throws before the constructor
     * if any view is absent.
     */
    public final ImageView facebookIv;
    public final ImageView homeIv;
    public final ImageView instagramIv;
    public final LottieAnimationView lottieView;
    public final TextView otherTv;
    public final ImageView preview;
    public final CardView previewCard;
    public final ImageView whatsappIv;

    private ResultFragmentBinding(LinearLayout rootView, ImageView facebookIv, ImageView homeIv,
            ImageView instagramIv, LottieAnimationView lottieView, TextView otherTv,
            ImageView preview, CardView previewCard, ImageView whatsappIv) {
        this.rootView = rootView;
        this.facebookIv = facebookIv;
        this.homeIv = homeIv;
        this.instagramIv = instagramIv;
        this.lottieView = lottieView;
        this.otherTv = otherTv;
        this.preview = preview;
        this.previewCard = previewCard;
        this.whatsappIv = whatsappIv;
    }

    /**
     * Binds views from the provided view hierarchy. The provided view must be the root of a
     * layout matching this type's layout file.
     *
     * @return the binding for the supplied view hierarchy
     * @throws NullPointerException if a view could not be found. The exception's message will
     * name the missing view.
     */
    public static ResultFragmentBinding bind(View view) {

        // Look for missing views, and throw if found.
        int id = Id.facebookIv;
        // Lookups run in field order and the first missing descendant aborts binding, naming its
        // resource in the message. The root itself is not searched.
        ImageView _facebookIv = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_facebookIv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.homeIv;
        ImageView _homeIv = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_homeIv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.instagramIv;
        ImageView _instagramIv = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_instagramIv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The ID is spelled lottiView, without the e the field has, and the constant must keep the
        // layout's spelling.
        id = Id.lottiView;
        LottieAnimationView _lottieView = ViewBindings.<LottieAnimationView>findChildViewById(view, id);
        if (_lottieView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.otherTv;
        TextView _otherTv = ViewBindings.<TextView>findChildViewById(view, id);
        if (_otherTv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.preview;
        ImageView _preview = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_preview == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The ID previewCV binds the field previewCard, a CardView; the field name is no guide to
        // the ID.
        id = Id.previewCV;
        CardView _previewCard = ViewBindings.<CardView>findChildViewById(view, id);
        if (_previewCard == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.whatsappIv;
        ImageView _whatsappIv = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_whatsappIv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a LinearLayout, after every lookup has
        // succeeded.
        return new ResultFragmentBinding((LinearLayout) view, _facebookIv, _homeIv, _instagramIv,
            _lottieView, _otherTv, _preview, _previewCard, _whatsappIv);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @return the inflated instance of this binding
     */
    public static ResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        int layout = Layout.mn_bb_fragment_result;
        // Inflated unattached so bind receives the layout root, not the container. A non-null
        // container still provides layout params.
        View view = inflater.inflate(layout, container, false);
        if (attachToContainer) {
            // attachToContainer requires a non-null container, otherwise addView throws.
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
