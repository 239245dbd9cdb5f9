/*
 * Holds typed references to a crop screen's close button, CropImageView, toolbar and save text
 * under a ConstraintLayout root. inflate builds the layout and calls bind, which resolves the four
 * required children by id in a fixed nested order. A missing child makes bind throw a
 * NullPointerException naming the first id it could not find. getRoot returns the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.Layout;

import com.canhub.cropper.CropImageView;

public final class CropFragmentBinding {
    public final ImageView cropCloseButton;
    public final CropImageView cropView;
    public final TextView saveText;
    public final ConstraintLayout toolbar;
    private final ConstraintLayout rootView;

    private CropFragmentBinding(ConstraintLayout rootView, ImageView cropCloseButton, CropImageView cropView, ConstraintLayout toolbar, TextView saveText) {
        this.rootView = rootView;
        this.cropCloseButton = cropCloseButton;
        this.cropView = cropView;
        this.toolbar = toolbar;
        this.saveText = saveText;
    }

    public static CropFragmentBinding bind(View view) {
        // id is reassigned before each lookup, so when the chain falls through it still holds the
        // id that failed; for example, a missing toolbar leaves Id.toolbarCL for the message.
        int id = Id.ivCropClose;
        ImageView cropCloseButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (cropCloseButton != null) {
            id = Id.ivCropWrapper;
            CropImageView cropView = (CropImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cropView != null) {
                id = Id.toolbarCL;
                ConstraintLayout toolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = Id.tvCropSave;
                    TextView saveText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (saveText != null) {
                        // The root is cast only after all lookups pass, so a root that is not a
                        // ConstraintLayout throws ClassCastException here instead.
                        return new CropFragmentBinding((ConstraintLayout) view, cropCloseButton, cropView, toolbar, saveText);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static CropFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. The root is
        // added by hand only when requested, and that needs a non-null parent.
        View root = inflater.inflate(Layout.mn_orm_fragment_crop, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
