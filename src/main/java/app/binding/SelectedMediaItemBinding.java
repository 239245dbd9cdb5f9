/*
 * Binds one selected-media thumbnail by hand, without layout variables: setUri stores the picture
 * and marks the binding dirty, and the next rebind loads it into the thumbnail. A single
 * lock-guarded dirty flag ties setUri, invalidateAll, hasPendingBindings and executeBindings
 * together.
 */
package app.binding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.pj.changebackground.collagemaker.R;

/**
 * Data binding of one thumbnail of the selected-media strip (layout mn_ip_item_selected_media):
 * the picture and its remove button.
 */
public class SelectedMediaItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView actionButton;

    /**
     * The only bound value; a null clears the thumbnail on the next rebind instead of loading.
     */
    @Nullable
    private Uri mUri;
    /**
     * Starts true so the first executeBindings always runs; it is read and written only under this
     * object's lock.
     */
    private boolean mDirty = true;

    public SelectedMediaItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 is the count of observable fields, so onFieldChange has nothing to watch.
        super(component, root, 0);
        thumbnail = root.findViewById(R.id.thumbnail);
        actionButton = root.findViewById(R.id.actionButton);
        // Tags the root view so DataBindingUtil can find this binding again from the view.
        setRootTag(root);
        // Schedules the first bind, which loads or clears the thumbnail for the current uri.
        invalidateAll();
    }

    @NonNull
    public static SelectedMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.mn_ip_item_selected_media, parent, attachToParent);
    }

    /**
     * Only the dirty flag is guarded by the lock; the uri itself is written before it, and
     * requestRebind then schedules executeBindings.
     */
    public void setUri(@Nullable Uri uri) {
        mUri = uri;
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Nullable
    public Uri getUri() {
        return mUri;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist; the uri can be set only through setUri.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag before loading, so a setUri that arrives during the load marks the
            // binding dirty again and gets its own rebind.
            mDirty = false;
        }
        if (mUri != null) {
            // Glide is tied to the ImageView, so a later load into the same thumbnail replaces
            // this one.
            Glide.with(thumbnail).load(mUri).centerCrop().into(thumbnail);
        } else {
            thumbnail.setImageDrawable(null);
        }
    }
}
