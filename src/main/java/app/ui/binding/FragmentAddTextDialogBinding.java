/*
 * Wraps a text-entry dialog layout. inflate builds the tree, and bind fetches an EditText and two
 * TextViews into public final fields, throwing a NullPointerException that names the first missing
 * ID. Only the three-argument inflate exists here, so callers always supply the parent and the
 * attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class FragmentAddTextDialogBinding {
    private final FrameLayout rootView;
    public final EditText textInput;
    public final TextView cancelButton;
    public final TextView doneButton;
    private FragmentAddTextDialogBinding(FrameLayout rootView, EditText textInput,
            TextView cancelButton, TextView doneButton) {
        this.rootView = rootView;
        this.textInput = textInput;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout params during inflation. When attachToParent is true, the
     * root is added with addView, so a null parent then fails.
     */
    public static FragmentAddTextDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mn_cm2_fragment_add_text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run etAddText, then tvBtnCancel, then tvBtnDone. The root is cast to FrameLayout
     * only at construction, after all three are found, so a wrong root type shows up as a
     * ClassCastException only when no ID is missing.
     */
    public static FragmentAddTextDialogBinding bind(View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        int id;
        missingId: {
        id = ViewIds.etAddText;
        EditText textInput = ViewBindings.findChildViewById(rootView, id);
        if (textInput == null) {
            break missingId;
        }

        id = ViewIds.tvBtnCancel;
        TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            break missingId;
        }

        id = ViewIds.tvBtnDone;
        TextView doneButton = ViewBindings.findChildViewById(rootView, id);
        if (doneButton == null) {
            break missingId;
        }

        return new FragmentAddTextDialogBinding((FrameLayout) rootView, textInput, cancelButton,
            doneButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
