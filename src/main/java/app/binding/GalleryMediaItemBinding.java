/*
 * Fills a gallery tile from seven values given through typed setters: each setter marks the
 * binding dirty and requests a rebind, and executeBindings then writes every value onto the views
 * in one pass. The picture, selection frame, number badge, the two badges and the label are each
 * derived from those values. The dirty flag is shared by the setters, hasPendingBindings and
 * executeBindings, always under the binding's lock.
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

import org.greenrobot.imagepicker.builder.type.SelectType;

import app.model.Media;

/**
 * Data binding of one gallery tile (layout mn_ip_item_gallery_media): the picture, the selection
 * frame, the selection number badge (multi-select style), the camera/image badges, the label and
 * the zoom button.
 */
public class GalleryMediaItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final View selectedFrame;
    @NonNull
    public final TextView selectionNumberView;
    @NonNull
    public final ImageView cameraBadge;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView zoomButton;

    @Nullable
    private Media mMedia;
    private boolean mSelected;
    private int mSelectionNumber;
    @Nullable
    private SelectType mSelectionStyle;
    private boolean mCameraBadgeVisible;
    private boolean mImageBadgeVisible;
    @Nullable
    private String mLabel;
    /**
     * Starts true so the first executeBindings writes every view even before a setter runs.
     */
    private boolean mDirty = true;

    public GalleryMediaItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        mediaImage = root.findViewById(R.id.mediaImage);
        selectedFrame = root.findViewById(R.id.selectedFrame);
        selectionNumberView = root.findViewById(R.id.selectionNumberView);
        cameraBadge = root.findViewById(R.id.cameraBadge);
        imageBadge = root.findViewById(R.id.imageBadge);
        labelView = root.findViewById(R.id.labelView);
        zoomButton = root.findViewById(R.id.zoomButton);
        setRootTag(root);
        // Requests the first binding pass, which shows an empty tile until media is set.
        invalidateAll();
    }

    @NonNull
    public static GalleryMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.mn_ip_item_gallery_media, parent, attachToParent);
    }

    public void setMedia(@Nullable Media media) {
        mMedia = media;
        markDirty();
    }

    @Nullable
    public Media getMedia() {
        return mMedia;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        markDirty();
    }

    public boolean getSelected() {
        return mSelected;
    }

    /**
     * Shown as given on the badge; no offset is added.
     */
    public void setSelectionNumber(int selectionNumber) {
        mSelectionNumber = selectionNumber;
        markDirty();
    }

    public int getSelectionNumber() {
        return mSelectionNumber;
    }

    public void setSelectionStyle(@Nullable SelectType selectionStyle) {
        mSelectionStyle = selectionStyle;
        markDirty();
    }

    @Nullable
    public SelectType getSelectionStyle() {
        return mSelectionStyle;
    }

    public void setCameraBadgeVisible(boolean visible) {
        mCameraBadgeVisible = visible;
        markDirty();
    }

    public void setImageBadgeVisible(boolean visible) {
        mImageBadgeVisible = visible;
        markDirty();
    }

    public void setLabel(@Nullable String label) {
        mLabel = label;
        markDirty();
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    /**
     * The flag is set under the lock before requestRebind, so a pass started by that request sees
     * the new value.
     */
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
        // Refuses every id: values come only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a setter called during the pass marks the
            // tile dirty again rather than being lost.
            mDirty = false;
        }
        if (mMedia != null) {
            Glide.with(mediaImage).load(mMedia.getUri()).centerCrop().into(mediaImage);
        } else {
            // Without media the picture is cleared, so a reused tile keeps nothing from its last
            // item.
            mediaImage.setImageDrawable(null);
        }
        selectedFrame.setVisibility(mSelected ? View.VISIBLE : View.GONE);
        // Only the MULTI style shows the number badge, and it shows it on selected and unselected
        // tiles alike; any other style, or none, hides it.
        if (mSelectionStyle == SelectType.MULTI) {
            selectionNumberView.setVisibility(View.VISIBLE);
            // The background tells selected from unselected: selected with number 3 gives the
            // selected background reading "3", while an unselected tile gets the other background
            // with no text whatever its number.
            selectionNumberView.setBackgroundResource(mSelected
                    ? R.drawable.mn_ip_bg_multi_image_selected
                    : R.drawable.mn_ip_bg_multi_image_unselected);
            selectionNumberView.setText(mSelected ? String.valueOf(mSelectionNumber) : null);
        } else {
            selectionNumberView.setVisibility(View.GONE);
        }
        cameraBadge.setVisibility(mCameraBadgeVisible ? View.VISIBLE : View.GONE);
        imageBadge.setVisibility(mImageBadgeVisible ? View.VISIBLE : View.GONE);
        labelView.setText(mLabel);
        // A null or empty label hides the label view; any other text shows it.
        labelView.setVisibility(mLabel == null || mLabel.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
