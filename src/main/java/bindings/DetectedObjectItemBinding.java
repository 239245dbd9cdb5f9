/*
 * Binds a list item whose MaterialCardView root holds a CheckBox and an ImageView, both required.
 * bind looks them up in that order, and inflate builds the item layout and delegates to bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.resources.Id;
import app.resources.Layout;

import com.google.android.material.card.MaterialCardView;

public final class DetectedObjectItemBinding {
    public final CheckBox checkBox;
    public final ImageView image;
    private final MaterialCardView rootView;

    private DetectedObjectItemBinding(MaterialCardView rootView, CheckBox checkBox, ImageView image) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.image = image;
    }

    public static DetectedObjectItemBinding bind(View view) {
        int id = Id.checkboxDetectedObject;
        CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = Id.ivDetectedObject;
            ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (image != null) {
                return new DetectedObjectItemBinding((MaterialCardView) view, checkBox, image);
            }
        }
        // Reached when either lookup returns null; id names the checkbox if it was missing,
        // otherwise the image.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static DetectedObjectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater take layout params from it. parent
        // must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(Layout.mn_orm_item_detected_object, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
