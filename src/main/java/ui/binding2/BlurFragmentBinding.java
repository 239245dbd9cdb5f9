/*
 * Turns the blur-fragment layout into one object that holds its root LinearLayout and nine child
 * views in final public fields. bind looks up each child by resource id, throws a
 * NullPointerException naming the first id not found, and then casts the root to LinearLayout.
 * inflate builds the view tree without attaching it, adds it to the container only when asked, and
 * then hands it to bind. Once built, an instance never changes which views it refers to.
 */
package ui.binding2;

import res.Id;
import res.Layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

/**
 * View binding for the {@code mn_bb_fragment_blur} layout.
 */
public final class BlurFragmentBinding {

    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;
    /**
     * Each of these fields is non-null, because bind throws before the constructor runs if any
     * lookup fails.
     */
    public final TextView blurDensityTv;
    public final ImageView ivBack;
    public final FrameLayout loadingLayout;
    public final ImageView preview;
    public final ImageView previewOverlay;
    public final ProgressBar progressBar;
    public final TextView saveTv;
    public final Slider sliderEditBlur;
    public final LinearLayout toolbarLayout;

    /**
     * Only bind calls this private constructor, so every argument has already been checked for
     * null.
     */
    private BlurFragmentBinding(LinearLayout rootView, TextView blurDensityTv, ImageView ivBack,
            FrameLayout loadingLayout, ImageView preview, ImageView previewOverlay,
            ProgressBar progressBar, TextView saveTv, Slider sliderEditBlur,
            LinearLayout toolbarLayout) {
        this.rootView = rootView;
        this.blurDensityTv = blurDensityTv;
        this.ivBack = ivBack;
        this.loadingLayout = loadingLayout;
        this.preview = preview;
        this.previewOverlay = previewOverlay;
        this.progressBar = progressBar;
        this.saveTv = saveTv;
        this.sliderEditBlur = sliderEditBlur;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Binds views from the provided view hierarchy. The provided view must be the root of a
     * layout matching this type's layout file.
     *
     * @return the binding for the supplied view hierarchy
     * @throws NullPointerException if a view could not be found. The exception's message will
     * name the missing view.
     */
    public static BlurFragmentBinding bind(View view) {

        // Look for missing views, and throw if found.
        int id = Id.blurDensityTv;
        // findChildViewById searches the views below the root. The lookups run in a fixed order,
        // so only the first missing id is reported.
        TextView _blurDensityTv = ViewBindings.<TextView>findChildViewById(view, id);
        if (_blurDensityTv == null) {
            // getResourceName turns the int id into its readable resource name, so the message
            // names the layout entry rather than a raw number.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The id variable is reused for each lookup so that the throw always reports the id that
        // was just tried.
        id = Id.iv_back;
        ImageView _ivBack = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.loadingLayout;
        FrameLayout _loadingLayout = ViewBindings.<FrameLayout>findChildViewById(view, id);
        if (_loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.preview;
        ImageView _preview = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_preview == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.preview_overlay;
        ImageView _previewOverlay = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_previewOverlay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The progressBar field is bound from the id progressBar2, so the field name and the id
        // differ.
        id = Id.progressBar2;
        ProgressBar _progressBar = ViewBindings.<ProgressBar>findChildViewById(view, id);
        if (_progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.saveTv;
        TextView _saveTv = ViewBindings.<TextView>findChildViewById(view, id);
        if (_saveTv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.sliderEditBlur;
        Slider _sliderEditBlur = ViewBindings.<Slider>findChildViewById(view, id);
        if (_sliderEditBlur == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The toolbarLayout field is bound from the id toolbarLL.
        id = Id.toolbarLL;
        LinearLayout _toolbarLayout = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is cast without a check, so passing a view whose root is not a LinearLayout
        // throws ClassCastException here.
        return new BlurFragmentBinding((LinearLayout) view, _blurDensityTv, _ivBack, _loadingLayout,
            _preview, _previewOverlay, _progressBar, _saveTv, _sliderEditBlur, _toolbarLayout);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @return the inflated instance of this binding
     */
    public static BlurFragmentBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        int layout = Layout.mn_bb_fragment_blur;
        // Passing false for attachToRoot makes inflate return the layout's own root, while the
        // container still supplies its layout params. Attaching is left to the addView call below.
        View view = inflater.inflate(layout, container, false);
        // When attachToContainer is true, container must be non-null, or addView throws.
        if (attachToContainer) {
            container.addView(view);
        }
        // bind runs after addView, so a missing child throws even though the view has already been
        // added to the container.
        return bind(view);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return the root view.
     */
    public LinearLayout getRoot() {
        // This is the same LinearLayout that was passed to bind.
        return rootView;
    }
}
