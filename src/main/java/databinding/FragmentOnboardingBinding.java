/*
 * Binds one fragment_onboarding page: a LinearLayout root with title and message text, an
 * animation view and a two-image comparison view. inflate creates the tree, and bind resolves the
 * four children in order. The holder is built only when all four are present. Both the animation
 * view and the image view must exist in the layout, whatever a page ends up showing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pj.changebackground.collagemaker.R;
import org.greenrobot.photosketch.custom.BeforeAndAfterView;

/**
 * One onboarding page: animation or before/after images, title and message. Layout: fragment_onboarding.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final TextView messageTV;

    /**
     * Its type is checked only by the cast in bind. A different view class under this id throws
     * ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Like lottieView, it must be present for bind to succeed.
     */
    @NonNull
    public final BeforeAndAfterView imagesView;

    private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTV, @NonNull TextView messageTV, @NonNull LottieAnimationView lottieView, @NonNull BeforeAndAfterView imagesView) {
        this.rootView = rootView;
        this.titleTV = titleTV;
        this.messageTV = messageTV;
        this.lottieView = lottieView;
        this.imagesView = imagesView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root without container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching, if asked, is done by the addView
        // that follows.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        // Shared by the four lookups. After a break it holds the id that was not found.
        int id;
        missingId: {
            // Checked in the order titleTV, messageTV, lottieView, imagesView, so the first absent
            // view in that order is reported.
            id = R.id.titleTV;
            TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.messageTV;
            TextView messageTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageTV == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.imagesView;
            BeforeAndAfterView imagesView = (BeforeAndAfterView) ViewBindings.findChildViewById(rootView, id);
            if (imagesView == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed. The root must be a LinearLayout.
            return new FragmentOnboardingBinding((LinearLayout) rootView, titleTV, messageTV, lottieView, imagesView);
        }
        // The resource name gives the message a readable view name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
