/*
 * Binds the crop screen's layout, exposing its crop view as cropImage and its scales list as
 * scalesList. inflate creates the view tree and bind resolves both children, throwing a
 * NullPointerException that names the first absent id.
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

import com.canhub.cropper.CropImageView;

public final class CropFragmentBinding {
    public final CropImageView cropImage;
    private final LinearLayout rootView;
    public final RecyclerView scalesList;

    /**
     * Parameter names follow the layout ids, which differ from the public field names they are
     * stored in.
     */
    private CropFragmentBinding(LinearLayout rootView, CropImageView ivCropWrapper, RecyclerView rvCropScales) {
        this.rootView = rootView;
        this.cropImage = ivCropWrapper;
        this.scalesList = rvCropScales;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflation never attaches directly; a true attachToParent adds the root to parent afterwards,
     * so parent must then be non-null.
     */
    public static CropFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_fragment_crop, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    public static CropFragmentBinding bind(View rootView) {
        int id;
        // Breaking out of the labeled block skips the constructor and reaches the error path with
        // id still set to the failed lookup.
        missingId: {
            id = Ids.ivCropWrapper;
            CropImageView ivCropWrapper = (CropImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCropWrapper == null) {
                break missingId;
            }

            id = Ids.rvCropScales;
            RecyclerView rvCropScales = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCropScales == null) {
                break missingId;
            }

            return new CropFragmentBinding((LinearLayout) rootView, ivCropWrapper, rvCropScales);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
