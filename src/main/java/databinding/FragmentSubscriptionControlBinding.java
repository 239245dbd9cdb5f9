/*
 * Binds the fragment_subscription_control layout: a LinearLayout root with a back image and a text
 * view. bind finds both by id, backIV first, and builds the holder only when neither is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.changebackground.collagemaker.R;

/**
 * Subscription management screen. Layout: fragment_subscription_control.
 */
public final class FragmentSubscriptionControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIV;

    /**
     * bind only checks that this view exists and casts it to TextView.
     */
    @NonNull
    public final TextView btnSubsManagement;

    private FragmentSubscriptionControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV, @NonNull TextView btnSubsManagement) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.btnSubsManagement = btnSubsManagement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static FragmentSubscriptionControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only sets layout params. The addView below attaches the root when
        // asked.
        View root = inflater.inflate(R.layout.fragment_subscription_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriptionControlBinding bind(@NonNull View rootView) {
        // Holds backIV's id and then btnSubsManagement's, so the error path reports whichever
        // lookup failed.
        int id;
        missingId: {
            id = R.id.backIV;
            ImageView backIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.btnSubsManagement;
            TextView btnSubsManagement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubsManagement == null) {
                break missingId;
            }

            // Reached only when both views are found. The root must be a LinearLayout or the cast
            // throws.
            return new FragmentSubscriptionControlBinding((LinearLayout) rootView, backIV, btnSubsManagement);
        }
        // The resource name of the missing id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
