/*
 * Wraps the inflated activity_first layout in a holder whose final fields point at its FrameLayout
 * root and three child views. Both inflate overloads build the view tree and then pass it to bind.
 * bind looks up each child by id and creates the holder only when all of them are found. The views
 * are resolved once, at bind time, so the fields never change for the holder's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pj.changebackground.collagemaker.R;

/**
 * Splash screen: background, logo and the load progress bar. Layout: activity_first.
 */
public final class ActivityFirstBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it from the view it receives, and getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView loginImage;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private ActivityFirstBinding(@NonNull FrameLayout rootView, @NonNull LinearProgressIndicator progressBar, @NonNull ImageView backgroundImage, @NonNull ImageView loginImage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.backgroundImage = backgroundImage;
        this.loginImage = loginImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. The parent only supplies the
        // root's layout params, and the add happens on the next lines, so bind always receives the
        // layout root itself.
        View root = inflater.inflate(R.layout.activity_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. After a break it still names the view that was
        // missing, and the code after the labeled block reports it.
        int id;
        missingId: {
            id = R.id.progressBar;
            // Views are searched in a fixed order, so if several are missing the exception names
            // the first of progressBar, backgroundImage and loginImage.
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.backgroundImage;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.loginImage;
            ImageView loginImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loginImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new ActivityFirstBinding((FrameLayout) rootView, progressBar, backgroundImage, loginImage);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
