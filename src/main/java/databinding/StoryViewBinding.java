/*
 * Binds the story bar layout: a LinearLayout root holding three progress indicators. inflate
 * builds the tree and passes it to bind. bind finds segment1, segment2 and segment3 in that order,
 * then builds the binding with all three. A missing segment ends bind with a NullPointerException
 * naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pj.changebackground.collagemaker.R;

/**
 * The three segments of the onboarding story bar. Layout: story_view.
 */
public final class StoryViewBinding implements ViewBinding {
    /**
     * Set only through bind, which casts the given root to LinearLayout. A root of any other type
     * fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearProgressIndicator segment1;

    @NonNull
    public final LinearProgressIndicator segment2;

    @NonNull
    public final LinearProgressIndicator segment3;

    private StoryViewBinding(@NonNull LinearLayout rootView, @NonNull LinearProgressIndicator segment1, @NonNull LinearProgressIndicator segment2, @NonNull LinearProgressIndicator segment3) {
        this.rootView = rootView;
        this.segment1 = segment1;
        this.segment2 = segment2;
        this.segment3 = segment3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container-derived layout params.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static StoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's own root rather than
        // parent. Adding to parent is done in the branch below.
        View root = inflater.inflate(R.layout.story_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryViewBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so that after a break from the block it identifies the segment
        // that was not found.
        int id;
        missingId: {
            // If segment1 is found but segment2 is not, the block breaks with id still set to
            // segment2, and segment3 is never searched.
            id = R.id.segment1;
            LinearProgressIndicator segment1 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (segment1 == null) {
                break missingId;
            }

            id = R.id.segment2;
            LinearProgressIndicator segment2 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (segment2 == null) {
                break missingId;
            }

            id = R.id.segment3;
            LinearProgressIndicator segment3 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (segment3 == null) {
                break missingId;
            }

            // Reached only with all three segments found. The root cast assumes a LinearLayout top
            // element.
            return new StoryViewBinding((LinearLayout) rootView, segment1, segment2, segment3);
        }
        // getResourceName converts the failing int id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
