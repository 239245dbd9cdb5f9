/*
 * Binds the purple body editor's host layout to typed fields for its bottom container, two header
 * images and title. Both inflate overloads end in bind, which looks up the four required children
 * in a fixed order. bind returns a binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root view is cast to LinearLayout.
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
 * The purple body editor's host screen. Layout: be_activity_body_editor_purple.
 */
public final class ActivityBodyEditorPurpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final ImageView ivHomeBack;

    @NonNull
    public final ImageView ivHomeDone;

    @NonNull
    public final TextView title;

    private ActivityBodyEditorPurpleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomContainer,
            @NonNull ImageView ivHomeBack, @NonNull ImageView ivHomeDone, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.ivHomeBack = ivHomeBack;
        this.ivHomeDone = ivHomeDone;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBodyEditorPurpleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBodyEditorPurpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached; when attachToParent is true the root is added to parent
        // here, so parent must not be null.
        View root = inflater.inflate(R.layout.be_activity_body_editor_purple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBodyEditorPurpleBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the throw after the labeled block reports the id that
        // failed.
        int id;
        // Each break leaves this block early, so falling out of it means a view was missing;
        // success returns from inside.
        missingId: {
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.ivHomeBack;
            ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBack == null) {
                break missingId;
            }

            id = R.id.ivHomeDone;
            ImageView ivHomeDone = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeDone == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ActivityBodyEditorPurpleBinding((LinearLayout) rootView, bottomContainer, ivHomeBack,
                    ivHomeDone, title);
        }
        // getResourceName gives the package:type/entry form, for example ending in id/ivHomeDone
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
