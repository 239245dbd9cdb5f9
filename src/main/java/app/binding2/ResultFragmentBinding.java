/*
 * Binds the result screen layout: the sketch result image, four share images and an animation
 * view. inflate creates the tree and passes it to bind, which looks up the six children in a fixed
 * order and constructs the binding only when every one exists. A missing child ends binding with a
 * NullPointerException whose message carries that child's resource name, so a layout edit that
 * drops or renames an id surfaces at bind time.
 */
package app.binding2;

import app.color.Ids;
import app.color.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ResultFragmentBinding {
    public final ImageView ivShareFacebook;
    public final ImageView ivShareInstagram;
    public final ImageView ivShareOther;
    public final ImageView ivShareWhatsapp;
    public final ImageView ivSketchResult;
    /**
     * Holds the LottieAnimationView found under the lottiView id.
     */
    public final LottieAnimationView lottiView;
    private final LinearLayout rootView;

    private ResultFragmentBinding(LinearLayout rootView, ImageView ivShareFacebook, ImageView ivShareInstagram, ImageView ivShareOther, ImageView ivShareWhatsapp, ImageView ivSketchResult, LottieAnimationView lottiView) {
        this.rootView = rootView;
        this.ivShareFacebook = ivShareFacebook;
        this.ivShareInstagram = ivShareInstagram;
        this.ivShareOther = ivShareOther;
        this.ivShareWhatsapp = ivShareWhatsapp;
        this.ivSketchResult = ivSketchResult;
        this.lottiView = lottiView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is inflated unattached and then added to parent when attachToParent is true; that
     * path needs a non-null parent.
     */
    public static ResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_fragment_result, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the constructor call casts it.
     */
    public static ResultFragmentBinding bind(View rootView) {
        int id;
        // Lookup order decides which id is reported when several are missing: with both
        // ivShareInstagram and ivShareWhatsapp absent, the block exits at the earlier lookup and
        // only Ids.ivShareInstagram is named.
        missingId: {
            id = Ids.ivShareFacebook;
            ImageView ivShareFacebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareFacebook == null) {
                break missingId;
            }

            id = Ids.ivShareInstagram;
            ImageView ivShareInstagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareInstagram == null) {
                break missingId;
            }

            id = Ids.ivShareOther;
            ImageView ivShareOther = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareOther == null) {
                break missingId;
            }

            id = Ids.ivShareWhatsapp;
            ImageView ivShareWhatsapp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareWhatsapp == null) {
                break missingId;
            }

            id = Ids.ivSketchResult;
            ImageView ivSketchResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSketchResult == null) {
                break missingId;
            }

            id = Ids.lottiView;
            LottieAnimationView lottiView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottiView == null) {
                break missingId;
            }

            return new ResultFragmentBinding((LinearLayout) rootView, ivShareFacebook, ivShareInstagram,
                    ivShareOther, ivShareWhatsapp, ivSketchResult, lottiView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
