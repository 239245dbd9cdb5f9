/*
 * Binds the left_menu view tree to typed fields: a ScrollView root and eleven TextView entries.
 * inflate builds the tree and passes it to bind. bind looks up each entry by id before calling the
 * private constructor, so an instance exists only when all eleven were found. Every field is final
 * and set once; the entries are reached through the fields and the scrolling root through getRoot.
 * The first id that cannot be found ends bind with a NullPointerException naming that resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.changebackground.collagemaker.R;

/**
 * Left drawer menu (included as leftMenu). Layout: left_menu.
 */
public final class LeftMenuBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the given root to that class. Binding a view tree
     * whose root is anything else fails with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView leftMenuChangeBG;

    @NonNull
    public final TextView leftMenuTattooEditor;

    @NonNull
    public final TextView leftMenuGalnoRio;

    @NonNull
    public final TextView leftMenuCollageMaker;

    @NonNull
    public final TextView leftMenuBodyResizer;

    @NonNull
    public final TextView leftMenuVideoMaker;

    @NonNull
    public final TextView leftMenuBGBlur;

    @NonNull
    public final TextView leftMenuPhotoSketch;

    @NonNull
    public final TextView leftMenuRate;

    @NonNull
    public final TextView leftMenuShare;

    @NonNull
    public final TextView leftMenuSettings;

    private LeftMenuBinding(@NonNull ScrollView rootView, @NonNull TextView leftMenuChangeBG, @NonNull TextView leftMenuTattooEditor, @NonNull TextView leftMenuGalnoRio, @NonNull TextView leftMenuCollageMaker, @NonNull TextView leftMenuBodyResizer, @NonNull TextView leftMenuVideoMaker, @NonNull TextView leftMenuBGBlur, @NonNull TextView leftMenuPhotoSketch, @NonNull TextView leftMenuRate, @NonNull TextView leftMenuShare, @NonNull TextView leftMenuSettings) {
        this.rootView = rootView;
        this.leftMenuChangeBG = leftMenuChangeBG;
        this.leftMenuTattooEditor = leftMenuTattooEditor;
        this.leftMenuGalnoRio = leftMenuGalnoRio;
        this.leftMenuCollageMaker = leftMenuCollageMaker;
        this.leftMenuBodyResizer = leftMenuBodyResizer;
        this.leftMenuVideoMaker = leftMenuVideoMaker;
        this.leftMenuBGBlur = leftMenuBGBlur;
        this.leftMenuPhotoSketch = leftMenuPhotoSketch;
        this.leftMenuRate = leftMenuRate;
        this.leftMenuShare = leftMenuShare;
        this.leftMenuSettings = leftMenuSettings;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout params are not derived from any container. Pass the
        // parent through the three-argument form when it is known.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's own root, which bind
        // needs, rather than parent. Parent still supplies the layout params.
        View root = inflater.inflate(R.layout.left_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeftMenuBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that, after any break, it still holds the id whose
        // lookup just failed.
        int id;
        missingId: {
            // Lookups follow field order and stop at the first null. For example, if leftMenuRate
            // is missing, the eight entries before it are found, Share and Settings are never
            // searched, and the message names leftMenuRate.
            id = R.id.leftMenuChangeBG;
            TextView leftMenuChangeBG = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuChangeBG == null) {
                break missingId;
            }

            id = R.id.leftMenuTattooEditor;
            TextView leftMenuTattooEditor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuTattooEditor == null) {
                break missingId;
            }

            id = R.id.leftMenuGalnoRio;
            TextView leftMenuGalnoRio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuGalnoRio == null) {
                break missingId;
            }

            id = R.id.leftMenuCollageMaker;
            TextView leftMenuCollageMaker = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuCollageMaker == null) {
                break missingId;
            }

            id = R.id.leftMenuBodyResizer;
            TextView leftMenuBodyResizer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuBodyResizer == null) {
                break missingId;
            }

            id = R.id.leftMenuVideoMaker;
            TextView leftMenuVideoMaker = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuVideoMaker == null) {
                break missingId;
            }

            id = R.id.leftMenuBGBlur;
            TextView leftMenuBGBlur = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuBGBlur == null) {
                break missingId;
            }

            id = R.id.leftMenuPhotoSketch;
            TextView leftMenuPhotoSketch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuPhotoSketch == null) {
                break missingId;
            }

            id = R.id.leftMenuRate;
            TextView leftMenuRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuRate == null) {
                break missingId;
            }

            id = R.id.leftMenuShare;
            TextView leftMenuShare = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuShare == null) {
                break missingId;
            }

            id = R.id.leftMenuSettings;
            TextView leftMenuSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftMenuSettings == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded. The ScrollView cast is the last
            // point where binding can fail.
            return new LeftMenuBinding((ScrollView) rootView, leftMenuChangeBG, leftMenuTattooEditor, leftMenuGalnoRio, leftMenuCollageMaker, leftMenuBodyResizer, leftMenuVideoMaker, leftMenuBGBlur, leftMenuPhotoSketch, leftMenuRate, leftMenuShare, leftMenuSettings);
        }
        // getResourceName turns the failing int id into a readable name for the message. The local
        // variable can share the label's name because labels and variables live in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
