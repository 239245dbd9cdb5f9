/*
 * Holds the camera tile's icon view for the gallery; with nothing to bind, it reports no pending
 * bindings and its binding steps do nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pj.changebackground.collagemaker.R;

/**
 * Data binding of the gallery's camera tile (layout mn_ip_item_gallery_camera); it has no
 * variables.
 */
public class CameraItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cameraIcon;

    public CameraItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        cameraIcon = root.findViewById(R.id.cameraIcon);
        // Tags the root so DataBindingUtil.getBinding can find this binding from the row view.
        setRootTag(root);
    }

    @NonNull
    public static CameraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.mn_ip_item_gallery_camera, parent, attachToParent);
    }

    /**
     * Left empty, and not called from the constructor, because there is no value whose change
     * would need a rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Every id is refused, since the tile has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
