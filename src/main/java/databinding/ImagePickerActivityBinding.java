/*
 * Binds the image picker layout's root and its ten named child views to typed fields. inflate
 * builds the tree and passes it to bind, which casts the root and hands it to the private
 * constructor. The constructor performs every lookup itself, one findViewById per field, in
 * declaration order. Fields are final and fixed once construction returns; getRoot gives back the
 * cast root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pj.changebackground.collagemaker.R;

/**
 * The image picker screen: toolbar (back, album selector, done), partial-access bar, media grid,
 * album list and selected-media strip. Layout: mn_ip_activity_image_picker.
 */
public final class ImagePickerActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout albumSelector;
    @NonNull
    public final TextView albumTitle;
    @NonNull
    public final ImageView albumArrow;
    @NonNull
    public final TextView doneButton;
    @NonNull
    public final TextView partialAccessBar;
    @NonNull
    public final RecyclerView mediaList;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView albumList;
    @NonNull
    public final RecyclerView selectedMediaList;

    /**
     * Each lookup searches the root and its descendants by id. The results are stored as returned
     * and never reassigned.
     */
    private ImagePickerActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.albumSelector = rootView.findViewById(R.id.albumSelector);
        this.albumTitle = rootView.findViewById(R.id.albumTitle);
        this.albumArrow = rootView.findViewById(R.id.albumArrow);
        this.doneButton = rootView.findViewById(R.id.doneButton);
        this.partialAccessBar = rootView.findViewById(R.id.partialAccessBar);
        this.mediaList = rootView.findViewById(R.id.mediaList);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.albumList = rootView.findViewById(R.id.albumList);
        this.selectedMediaList = rootView.findViewById(R.id.selectedMediaList);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePickerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent shape the root's layout params,
        // while the returned view stays the layout's own root.
        View root = inflater.inflate(R.layout.mn_ip_activity_image_picker, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePickerActivityBinding bind(@NonNull View rootView) {
        // The cast requires the layout's top element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new ImagePickerActivityBinding((LinearLayout) rootView);
    }
}
