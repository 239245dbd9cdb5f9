/*
 * Data binding for the zoom screen's layout with a single image view. It declares no variables and
 * no observed fields, so every binding hook is a no-op. inflate goes through DataBindingUtil,
 * which constructs this class for the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pj.changebackground.collagemaker.R;

/**
 * Data binding of the picker's zoom screen (layout mn_ip_activity_zoom_out): one image view.
 */
public class ZoomActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public ZoomActivityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 is the count of locally observed fields, which agrees with onFieldChange never
        // reporting a change.
        super(component, root, 0);
        imageView = root.findViewById(R.id.imageView);
        // Tags the root so the data binding library can later find this binding from the view.
        setRootTag(root);
    }

    @NonNull
    public static ZoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created without a container's layout params.
        return DataBindingUtil.inflate(inflater, R.layout.mn_ip_activity_zoom_out, null, false);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id is handled, because the layout
        // declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to apply: the image view is set directly by callers through the field.
     */
    @Override
    protected void executeBindings() {
    }
}
