/*
 * Binds a discard dialog whose root is itself a BlurView holding a close icon and exit and save
 * texts. bind casts the root first, then resolves the three children in order and throws
 * NullPointerException naming the first missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.Id;
import app.resources.Layout;

import org.greenrobot.object_remover.blurview.BlurView;

public final class WorkDiscardDialogBinding {
    public final BlurView blurView;
    public final ImageView closeIcon;
    public final TextView exitButton;
    public final TextView saveButton;
    private final BlurView rootView;

    private WorkDiscardDialogBinding(BlurView rootView, BlurView blurView, ImageView closeIcon, TextView exitButton, TextView saveButton) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.closeIcon = closeIcon;
        this.exitButton = exitButton;
        this.saveButton = saveButton;
    }

    public static WorkDiscardDialogBinding bind(View view) {
        // The root is not looked up by id but cast directly, before any child lookup, so a root
        // that is not a BlurView fails with ClassCastException before the children are checked.
        BlurView blurView = (BlurView) view;
        int id = Id.closeIv;
        ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (closeIcon != null) {
            id = Id.tvDiscardExit;
            TextView exitButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (exitButton != null) {
                id = Id.tvDiscardSave;
                TextView saveButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (saveButton != null) {
                    // The same BlurView is passed twice, so the blurView field and getRoot() refer
                    // to one object.
                    return new WorkDiscardDialogBinding(blurView, blurView, closeIcon, exitButton, saveButton);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static WorkDiscardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent can supply layout params; a null parent with
        // attachToParent true throws on addView.
        View root = inflater.inflate(Layout.mn_orm_fragment_work_discard_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public BlurView getRoot() {
        return rootView;
    }
}
