/*
 * Binds the inflated home_fragment view tree to typed fields. inflate builds the tree from the
 * layout and passes it to bind. bind looks up the ten child views by id and only then calls the
 * private constructor, so an instance holds either all ten or is never created. Every field is
 * final and set once: callers reach the icons and tiles through the fields and the whole tree
 * through getRoot. If an id cannot be found, bind stops with a NullPointerException that names
 * that resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.changebackground.collagemaker.R;

/**
 * Home screen: menu and premium icons and the eight feature tiles. Layout: home_fragment.
 */
public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivMainSubscription;

    @NonNull
    public final LinearLayout changeBG;

    @NonNull
    public final LinearLayout tattooEditor;

    @NonNull
    public final LinearLayout galnoRio;

    @NonNull
    public final LinearLayout collageMaker;

    @NonNull
    public final LinearLayout bodyResizer;

    @NonNull
    public final LinearLayout videoMaker;

    @NonNull
    public final LinearLayout backgroundBlur;

    @NonNull
    public final LinearLayout photoSketch;

    private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu, @NonNull ImageView ivMainSubscription, @NonNull LinearLayout changeBG, @NonNull LinearLayout tattooEditor, @NonNull LinearLayout galnoRio, @NonNull LinearLayout collageMaker, @NonNull LinearLayout bodyResizer, @NonNull LinearLayout videoMaker, @NonNull LinearLayout backgroundBlur, @NonNull LinearLayout photoSketch) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.ivMainSubscription = ivMainSubscription;
        this.changeBG = changeBG;
        this.tattooEditor = tattooEditor;
        this.galnoRio = galnoRio;
        this.collageMaker = collageMaker;
        this.bodyResizer = bodyResizer;
        this.videoMaker = videoMaker;
        this.backgroundBlur = backgroundBlur;
        this.photoSketch = photoSketch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params derived from a container. Use the
        // three-argument form when the view is going into a known parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it yet. The call then returns the layout's own root rather
        // than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id that
        // failed and the error message can name it.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null. For example, if galnoRio is
            // absent, ivMenu through tattooEditor have already been found, the later ids are never
            // searched, and the exception names galnoRio.
            id = R.id.ivMenu;
            ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ivMainSubscription;
            ImageView ivMainSubscription = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMainSubscription == null) {
                break missingId;
            }

            id = R.id.changeBG;
            LinearLayout changeBG = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (changeBG == null) {
                break missingId;
            }

            id = R.id.tattooEditor;
            LinearLayout tattooEditor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tattooEditor == null) {
                break missingId;
            }

            id = R.id.galnoRio;
            LinearLayout galnoRio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (galnoRio == null) {
                break missingId;
            }

            id = R.id.collageMaker;
            LinearLayout collageMaker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (collageMaker == null) {
                break missingId;
            }

            id = R.id.bodyResizer;
            LinearLayout bodyResizer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyResizer == null) {
                break missingId;
            }

            id = R.id.videoMaker;
            LinearLayout videoMaker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoMaker == null) {
                break missingId;
            }

            id = R.id.backgroundBlur;
            LinearLayout backgroundBlur = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backgroundBlur == null) {
                break missingId;
            }

            id = R.id.photoSketch;
            LinearLayout photoSketch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (photoSketch == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view. The root cast assumes the
            // layout's top element is a LinearLayout.
            return new HomeFragmentBinding((LinearLayout) rootView, ivMenu, ivMainSubscription, changeBG, tattooEditor, galnoRio, collageMaker, bodyResizer, videoMaker, backgroundBlur, photoSketch);
        }
        // Resolving the int id through the view's resources turns it into a readable resource name
        // for the message. The local variable reuses the label's name, which Java allows because
        // labels and variables are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
