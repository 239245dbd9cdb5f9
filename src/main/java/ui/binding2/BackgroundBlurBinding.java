package ui.binding2;

import res.Id;
import res.Layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code mn_bb_activity_background_blur} layout.
 */
public final class BackgroundBlurBinding {

    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;
    /**
     * Never null once built, because bind throws before construction if this view is absent.
     */
    public final LinearLayout bottomContainer;

    private BackgroundBlurBinding(LinearLayout rootView, LinearLayout bottomContainer) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Binds views from the provided view hierarchy. The provided view must be the root of a
     * layout matching this type's layout file.
     *
     * @return the binding for the supplied view hierarchy
     * @throws NullPointerException if a view could not be found. The exception's message will
     * name the missing view.
     */
    public static BackgroundBlurBinding bind(View view) {

        // Look for missing views, and throw if found.
        int id = Id.bottomContainer;
        // findChildViewById searches only the views below the given one, so a root carrying this
        // ID itself does not count as a match.
        LinearLayout _bottomContainer = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_bottomContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout; any other root type fails here with a
        // ClassCastException.
        return new BackgroundBlurBinding((LinearLayout) view, _bottomContainer);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @return the inflated instance of this binding
     */
    public static BackgroundBlurBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @return the inflated instance of this binding
     */
    public static BackgroundBlurBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        int layout = Layout.mn_bb_activity_background_blur;
        // Passing the container with false gives the root the container's layout params without
        // attaching it.
        View view = inflater.inflate(layout, container, false);
        if (attachToContainer) {
            // When attachToContainer is true the container must be non-null, or addView throws.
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
