/*
 * Binds the activity_splash layout to typed fields for the onboarding controls under a FrameLayout
 * root. inflate builds the tree, and bind resolves seven child views by id in a fixed sequence.
 * The holder is created only once all seven are present. A single labeled block shares one id
 * variable across the lookups, so any failure exits to one place that reports the missing view by
 * its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.changebackground.collagemaker.R;
import com.pj.changebackground.collagemaker.custom.StoryView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Onboarding screen (layout activity_splash): story bar, touch area, dots and next button. The pager itself is looked up by the base activity. Layout: activity_splash.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final DotsIndicator dotsIndicator;

    /**
     * Its type is checked only by the cast in bind. A different view class under this id fails
     * with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final StoryView storyView;

    /**
     * Kept as a plain View, so any view type may carry this id.
     */
    @NonNull
    public final View touchArea;

    /**
     * Only its presence and its LinearLayout type are checked by bind.
     */
    @NonNull
    public final LinearLayout storyLL;

    @NonNull
    public final LinearLayout bottomLL;

    @NonNull
    public final ProgressBar startButtonProgressBar;

    /**
     * Private. bind is the only caller and passes each view it found in the same order as the
     * parameters.
     */
    private ActivityOnboardingBinding(@NonNull FrameLayout rootView, @NonNull TextView nextButton, @NonNull DotsIndicator dotsIndicator, @NonNull StoryView storyView, @NonNull View touchArea, @NonNull LinearLayout storyLL, @NonNull LinearLayout bottomLL, @NonNull ProgressBar startButtonProgressBar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.dotsIndicator = dotsIndicator;
        this.storyView = storyView;
        this.touchArea = touchArea;
        this.storyLL = storyLL;
        this.bottomLL = bottomLL;
        this.startButtonProgressBar = startButtonProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent. The root then has no container layout params
        // until it is added.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates activity_splash, not a layout named after this class. Attach is always false
        // here, so the explicit addView below decides whether the root is attached.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block, so the error path knows
        // which of the seven views was absent.
        int id;
        missingId: {
            // Lookups run nextButton, dotsIndicator, storyView, touchArea, storyLL, bottomLL,
            // startButtonProgressBar. If several views are missing, the earliest one in that order
            // is reported.
            id = R.id.nextButton;
            TextView nextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.dotsIndicator;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.storyView;
            StoryView storyView = (StoryView) ViewBindings.findChildViewById(rootView, id);
            if (storyView == null) {
                break missingId;
            }

            id = R.id.touchArea;
            // No cast here, because the field is typed View.
            View touchArea = ViewBindings.findChildViewById(rootView, id);
            if (touchArea == null) {
                break missingId;
            }

            id = R.id.storyLL;
            LinearLayout storyLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (storyLL == null) {
                break missingId;
            }

            id = R.id.bottomLL;
            LinearLayout bottomLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLL == null) {
                break missingId;
            }

            id = R.id.startButtonProgressBar;
            ProgressBar startButtonProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (startButtonProgressBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root must be a FrameLayout or
            // this cast throws.
            return new ActivityOnboardingBinding((FrameLayout) rootView, nextButton, dotsIndicator, storyView, touchArea, storyLL, bottomLL, startButtonProgressBar);
        }
        // Converts the failing numeric id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
