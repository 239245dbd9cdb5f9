/*
 * Binds the share fragment layout: two LinearLayout buttons for saving and sharing and an
 * ImageView for the result, all inside a FrameLayout root. inflate builds the view and hands it to
 * bind, which checks the three ids in order and throws on the first missing one.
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
import android.widget.LinearLayout;

/**
 * View binding for layout mn_bd_fragment_share.
 */
public final class FragmentShareBinding {
    private final FrameLayout rootView;

    public final LinearLayout btnSave;

    public final LinearLayout btnShare;

    public final ImageView resultImageView;

    private FragmentShareBinding(
            FrameLayout rootView,
            LinearLayout btnSave,
            LinearLayout btnShare,
            ImageView resultImageView) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.resultImageView = resultImageView;
    }

    /**
     * Returns a new binding on each call; nothing is cached, so binding the same root twice gives
     * separate objects with the same view references.
     */
    public static FragmentShareBinding bind(final View view) {

        int layoutId;

        missingId: {
            final LinearLayout btnSave;
            final LinearLayout btnShare;
            final ImageView resultImageView;
            layoutId = IdRes.btnSave;
            btnSave = (LinearLayout) ViewBindings.findChildViewById(view, layoutId);
            if (btnSave == null) {
                break missingId;
            }

            layoutId = IdRes.btnShare;
            btnShare = (LinearLayout) ViewBindings.findChildViewById(view, layoutId);
            if (btnShare == null) {
                break missingId;
            }

            layoutId = IdRes.resultImageView;
            resultImageView = (ImageView) ViewBindings.findChildViewById(view, layoutId);
            if (resultImageView == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type shows up only after all three
            // children are found.
            return new FragmentShareBinding((FrameLayout) view, btnSave, btnShare, resultImageView);
        }
        String resourceName = view.getResources().getResourceName(layoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentShareBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attached) {
        // With attached false the caller must add getRoot to a container itself, and parent may
        // then be null.
        final View view = (View) inflater.inflate(LayoutRes.mn_bd_fragment_share, parent, false);
        if (attached) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
