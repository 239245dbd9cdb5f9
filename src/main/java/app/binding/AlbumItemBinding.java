/*
 * Fills an album row from three values given through typed setters, not through setVariable: each
 * setter marks the binding dirty and asks for a rebind, and executeBindings later copies title,
 * selection and album onto the views in one pass. The dirty flag is shared by the setters,
 * hasPendingBindings and executeBindings, always under the binding's lock.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.pj.changebackground.collagemaker.R;

import app.model.Album;

/**
 * Data binding of the picker's album row (layout mn_ip_item_album): cover, title, picture count
 * and the highlight of the selected album.
 */
public class AlbumItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView albumCover;
    @NonNull
    public final TextView albumName;
    @NonNull
    public final TextView albumCount;

    @Nullable
    private Album mAlbum;
    private boolean mSelected;
    @Nullable
    private String mTitle;
    private boolean mDirty = true;

    public AlbumItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observable fields: changes arrive only through the setters, so onFieldChange has
        // nothing to handle.
        super(component, root, 0);
        albumCover = root.findViewById(R.id.albumCover);
        albumName = root.findViewById(R.id.albumName);
        albumCount = root.findViewById(R.id.albumCount);
        setRootTag(root);
        // Schedules the first executeBindings, so a new row shows its empty state before any
        // setter runs.
        invalidateAll();
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.mn_ip_item_album, parent, attachToParent);
    }

    public void setAlbum(@Nullable Album album) {
        mAlbum = album;
        markDirty();
    }

    @Nullable
    public Album getAlbum() {
        return mAlbum;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        markDirty();
    }

    public boolean getSelected() {
        return mSelected;
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        markDirty();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    private void markDirty() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id: this binding takes no variables by id, so a caller using
        // setVariable sets nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a setter called while they are being
            // written marks the binding dirty again.
            mDirty = false;
        }
        albumName.setText(mTitle);
        // The selection goes on the root's selected state, which selector drawables on the row can
        // react to.
        getRoot().setSelected(mSelected);
        // With an album of count 12 the count reads "12"; without an album the count and cover are
        // cleared, so a reused row keeps nothing from its last album, while the title is still
        // set.
        if (mAlbum != null) {
            albumCount.setText(String.valueOf(mAlbum.getCount()));
            Glide.with(albumCover).load(mAlbum.getThumbnailUri()).centerCrop().into(albumCover);
        } else {
            albumCount.setText(null);
            albumCover.setImageDrawable(null);
        }
    }
}
