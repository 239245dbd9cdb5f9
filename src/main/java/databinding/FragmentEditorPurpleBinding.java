/*
 * View binding for the be_fragment_editor_purple layout under a LinearLayout root. bind looks up
 * eight ids from a local array in a loop and stops at the first missing one. It then casts each
 * found view, by its array index, into the matching constructor parameter. The ids come from
 * ViewIds and R.id, and the layout id comes from LayoutIds, so several lookup ids differ from the
 * field names they fill.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;

import org.greenrobot.body_editor.sticker.StickerView;

import app.ids.ViewIds;
import app.resources2.LayoutIds;

import com.pj.changebackground.collagemaker.R;

/**
 * View binding of the purple body editor's editor screen (layout be_fragment_editor_purple): the
 * gender switch, the photo under its stickers, the category row, the loading bar and the opacity
 * panel.
 */
public final class FragmentEditorPurpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButtonToggleGroup genderToggle;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final ImageView sourceImage;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept as a plain View, so no cast is applied to the view found under ViewIds.progressBar.
     */
    @NonNull
    public final View progressBar;
    /**
     * Holds the view found under ViewIds.llTransparencyWrapper, index 5 of the id array.
     */
    @NonNull
    public final View actionButton;
    /**
     * Filled from ViewIds.stickerAlphaSB, index 6 of the id array.
     */
    @NonNull
    public final SeekBar opacitySeekBar;
    /**
     * Filled from ViewIds.tvOpacityPercentage, the last entry of the id array.
     */
    @NonNull
    public final TextView opacityText;

    private FragmentEditorPurpleBinding(@NonNull LinearLayout rootView, @NonNull MaterialButtonToggleGroup genderToggle,
            @NonNull StickerView stickerView, @NonNull ImageView sourceImage, @NonNull RecyclerView recyclerView,
            @NonNull View progressBar, @NonNull View actionButton, @NonNull SeekBar opacitySeekBar,
            @NonNull TextView opacityText) {
        this.rootView = rootView;
        this.genderToggle = genderToggle;
        this.stickerView = stickerView;
        this.sourceImage = sourceImage;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.opacitySeekBar = opacitySeekBar;
        this.opacityText = opacityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This three-argument overload is the only inflate here. With attachToParent true, the parent
     * must be non-null for the addView below.
     */
    @NonNull
    public static FragmentEditorPurpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so bind receives the inflated root rather than the parent.
        View root = inflater.inflate(LayoutIds.be_fragment_editor_purple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorPurpleBinding bind(@NonNull View rootView) {
        // The order here is the contract with the constructor call below. Index 0 genderSelect
        // becomes genderToggle, 1 stickerView, 2 sourceImage, 3 categoriesRV becomes recyclerView,
        // 4 progressBar, 5 llTransparencyWrapper becomes actionButton, 6 stickerAlphaSB becomes
        // opacitySeekBar, and 7 tvOpacityPercentage becomes opacityText. Reordering one side
        // without the other gives wrong casts or wrong fields.
        int[] ids = {ViewIds.genderSelect, ViewIds.stickerView, R.id.sourceImage, ViewIds.categoriesRV,
                ViewIds.progressBar, ViewIds.llTransparencyWrapper, ViewIds.stickerAlphaSB, ViewIds.tvOpacityPercentage};
        View[] views = new View[ids.length];
        // Stops at the first null. For example, if indexes 2 and 5 are both missing, the message
        // names only the resource at index 2.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A found view of an unexpected type throws ClassCastException here. Indexes 4 and 5 are
        // passed without a cast.
        return new FragmentEditorPurpleBinding((LinearLayout) rootView, (MaterialButtonToggleGroup) views[0],
                (StickerView) views[1], (ImageView) views[2], (RecyclerView) views[3], views[4], views[5],
                (SeekBar) views[6], (TextView) views[7]);
    }
}
