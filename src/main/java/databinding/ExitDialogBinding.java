/*
 * Binds the exit_dialog layout: a LinearLayout root holding a leave button and a container layout.
 * bind resolves btnLeave and then nativeExitContainer. If either is not found, bind throws and
 * names it, and no holder is created.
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

import com.pj.changebackground.collagemaker.R;

/**
 * Exit bottom sheet: native ad container and the leave button. Layout: exit_dialog.
 */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnLeave;

    /**
     * Required like btnLeave. A missing view, or a view that is not a LinearLayout, under this id
     * stops bind.
     */
    @NonNull
    public final LinearLayout nativeExitContainer;

    private ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeave, @NonNull LinearLayout nativeExitContainer) {
        this.rootView = rootView;
        this.btnLeave = btnLeave;
        this.nativeExitContainer = nativeExitContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. The separate addView keeps the inflated root as the
        // value passed to bind.
        View root = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both views are missing the message names btnLeave.
            id = R.id.btnLeave;
            TextView btnLeave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }

            id = R.id.nativeExitContainer;
            LinearLayout nativeExitContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeExitContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, matching the getRoot return type.
            return new ExitDialogBinding((LinearLayout) rootView, btnLeave, nativeExitContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, with the resource name appended to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
