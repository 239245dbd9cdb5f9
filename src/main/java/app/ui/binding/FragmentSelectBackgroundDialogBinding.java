/*
 * Holds the close button, done button and list of the mn_cm2_fragment_select_background_dialog
 * layout. inflate builds the tree, adds it to the parent if asked, and calls bind. bind checks the
 * three ids in order and throws at the first missing one, so a returned instance has no null
 * field. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

/**
 * View binding for the mn_cm2_fragment_select_background_dialog layout.
 */
public final class FragmentSelectBackgroundDialogBinding {
    private final LinearLayout root;
    /**
     * ivBtnClose and ivBtnDone share their ViewIds constants with the other dialog bindings, so
     * changing one id affects each of those layouts.
     */
    public final ImageView ivBtnClose;
    public final ImageView ivBtnDone;
    /**
     * The caller supplies this list's adapter and layout manager; this class sets neither.
     */
    public final RecyclerView rvBackgroundList;

    private FragmentSelectBackgroundDialogBinding(
            LinearLayout root,
            ImageView ivBtnClose,
            ImageView ivBtnDone,
            RecyclerView rvBackgroundList
    ) {
        this.root = root;
        this.ivBtnClose = ivBtnClose;
        this.ivBtnDone = ivBtnDone;
        this.rvBackgroundList = rvBackgroundList;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run close, done, list. For example, a layout lacking both ivBtnDone and
     * rvBackgroundList reports only ivBtnDone, since the method throws at the first null.
     */
    public static FragmentSelectBackgroundDialogBinding bind(View view) {
        int id = ViewIds.ivBtnClose;
        ImageView ivBtnClose = (ImageView) a_2.a(view, id);
        if (ivBtnClose == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.ivBtnDone;
        ImageView ivBtnDone = (ImageView) a_2.a(view, id);
        if (ivBtnDone == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.rvBackgroundList;
        RecyclerView rvBackgroundList = (RecyclerView) a_2.a(view, id);
        if (rvBackgroundList == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The root cast runs after all three children are found, so a root that is not a
        // LinearLayout fails only here.
        return new FragmentSelectBackgroundDialogBinding(
                (LinearLayout) view,
                ivBtnClose,
                ivBtnDone,
                rvBackgroundList
        );
    }

    /**
     * parent gives layout parameters and, when attachToParent is true, must be non-null for
     * addView. The view is attached before bind runs.
     */
    public static FragmentSelectBackgroundDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mn_cm2_fragment_select_background_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
