/*
 * Binds the sketch editor layout: a custom image view, a processing preview view and a filter
 * list. bind resolves all three from the root in order and throws at the first one it cannot find;
 * inflate creates the tree from the editor layout and delegates to bind.
 */
package app.binding2;

import app.color.Ids;
import app.color.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.photosketch.imageprocessing.FastImageProcessingView;
import org.greenrobot.photosketch.util.CustomImageView;

public final class SketchEditorFragmentBinding {
    public final CustomImageView ivSketchEdit;
    /**
     * Filled from the previewEditImage id; filterList likewise comes from rvFilterList.
     */
    public final FastImageProcessingView previewImage;
    public final RecyclerView filterList;
    private final LinearLayout rootView;

    private SketchEditorFragmentBinding(LinearLayout rootView, CustomImageView ivSketchEdit, FastImageProcessingView previewEditImage, RecyclerView rvFilterList) {
        this.rootView = rootView;
        this.ivSketchEdit = ivSketchEdit;
        this.previewImage = previewEditImage;
        this.filterList = rvFilterList;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The inflater is told not to attach, so parent only shapes layout parameters; a true
     * attachToParent then adds the root with parent.addView and needs parent non-null.
     */
    public static SketchEditorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_fragment_sketch_editor, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    /**
     * Requires a LinearLayout root because the constructor call casts rootView.
     */
    public static SketchEditorFragmentBinding bind(View rootView) {
        int id;
        // If the preview view is missing after the image view was found, the block exits with id
        // set to Ids.previewEditImage, and the message names that resource.
        missingId: {
            id = Ids.ivSketchEdit;
            CustomImageView ivSketchEdit = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSketchEdit == null) {
                break missingId;
            }

            id = Ids.previewEditImage;
            FastImageProcessingView previewEditImage = (FastImageProcessingView) ViewBindings.findChildViewById(rootView, id);
            if (previewEditImage == null) {
                break missingId;
            }

            id = Ids.rvFilterList;
            RecyclerView rvFilterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFilterList == null) {
                break missingId;
            }

            return new SketchEditorFragmentBinding((LinearLayout) rootView, ivSketchEdit, previewEditImage,
                    rvFilterList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
