/*
 * Wraps a dialog layout whose FrameLayout root holds a close ImageView, a TextView and a
 * LinearLayout. inflate builds the tree from the layout resource and hands it to bind. bind looks
 * up the three children and builds the instance only when all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class DialogDeleteSureBinding {
    private final FrameLayout rootView;
    public final ImageView closeButton;
    public final TextView exitText;
    public final LinearLayout saveContainer;
    private DialogDeleteSureBinding(FrameLayout rootView, ImageView closeButton, TextView exitText,
            LinearLayout saveContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.exitText = exitText;
        this.saveContainer = saveContainer;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogDeleteSureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeleteSureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's own top view rather than the
        // parent, which the FrameLayout cast in bind depends on.
        View root = inflater.inflate(LayoutIds.mn_cm2_dialog_delete_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks closeIv, exitTv and saveLL in that order. If closeIv is present but exitTv is not, id
     * holds ViewIds.exitTv when the block is left, and saveLL is never searched.
     */
    public static DialogDeleteSureBinding bind(View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        int id;
        missingId: {
        id = ViewIds.closeIv;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            break missingId;
        }

        id = ViewIds.exitTv;
        TextView exitText = ViewBindings.findChildViewById(rootView, id);
        if (exitText == null) {
            break missingId;
        }

        id = ViewIds.saveLL;
        LinearLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
        if (saveContainer == null) {
            break missingId;
        }

        return new DialogDeleteSureBinding((FrameLayout) rootView, closeButton, exitText,
            saveContainer);
        }
        // The message carries the full resource name of the first missing ID, such as a string
        // ending in "id/exitTv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
