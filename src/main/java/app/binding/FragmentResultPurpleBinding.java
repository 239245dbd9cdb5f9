/*
 * Finds the six views of the result screen under a root view and keeps them in fields for the
 * screen's code. inflate builds the layout and hands the root to bind, which looks up each
 * required id and fails at once when one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.resources2.LayoutIds;

/**
 * View binding of the purple body editor's result screen (layout be_fragment_result_purple): the
 * picture, the save button and the share row.
 */
public final class FragmentResultPurpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final View llBtnSaveMakeUp;
    @NonNull
    public final View tvShareMore;
    @NonNull
    public final View tvShareFacebook;
    @NonNull
    public final View tvShareInstagram;
    @NonNull
    public final View tvShareWhatsApp;

    private FragmentResultPurpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
            @NonNull View llBtnSaveMakeUp, @NonNull View tvShareMore, @NonNull View tvShareFacebook,
            @NonNull View tvShareInstagram, @NonNull View tvShareWhatsApp) {
        this.rootView = rootView;
        this.ivResult = ivResult;
        this.llBtnSaveMakeUp = llBtnSaveMakeUp;
        this.tvShareMore = tvShareMore;
        this.tvShareFacebook = tvShareFacebook;
        this.tvShareInstagram = tvShareInstagram;
        this.tvShareWhatsApp = tvShareWhatsApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultPurpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params; the root is added
        // afterwards. attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.be_fragment_result_purple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultPurpleBinding bind(@NonNull View rootView) {
        // The id order matches the constructor's parameters: the picture comes from ivImageResult,
        // then the save button and the four share views.
        int[] ids = {ViewIds.ivImageResult, ViewIds.llBtnSaveMakeUp, ViewIds.tvShareMore, ViewIds.tvShareFacebook,
                ViewIds.tvShareInstagram, ViewIds.tvShareWhatsApp};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Looks among the root's descendants, not the root itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the id by its full resource name rather than its number.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root has to be a LinearLayout and the first view an ImageView; any other type ends
        // in a ClassCastException.
        return new FragmentResultPurpleBinding((LinearLayout) rootView, (ImageView) views[0], views[1], views[2],
                views[3], views[4], views[5]);
    }
}
