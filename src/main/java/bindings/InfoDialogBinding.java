/*
 * Binds a dialog layout whose ConstraintLayout root must contain a close ImageView; inflate builds
 * it and bind resolves that single view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.Layout;

public final class InfoDialogBinding {
    public final ImageView closeButton;
    private final ConstraintLayout rootView;

    private InfoDialogBinding(ConstraintLayout rootView, ImageView closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    public static InfoDialogBinding bind(View view) {
        int id = Id.ivClose;
        ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // With only one lookup there is no nesting: a null result throws at once, and the message
        // carries the resource name of Id.ivClose.
        if (closeButton == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return new InfoDialogBinding((ConstraintLayout) view, closeButton);
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the root is added with addView
        // after inflation.
        View root = inflater.inflate(Layout.mn_orm_fragment_info_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
