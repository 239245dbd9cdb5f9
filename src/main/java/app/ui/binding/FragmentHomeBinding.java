/*
 * Binds the mn_cm2_fragment_home layout, whose root must be a ConstraintLayout, to its only
 * required child tvSelectPhotos, and throws a NullPointerException naming that id when a_2.a
 * yields null for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

/**
 * View binding for the mn_cm2_fragment_home layout.
 */
public final class FragmentHomeBinding {
    private final ConstraintLayout root;
    public final TextView tvSelectPhotos;

    private FragmentHomeBinding(ConstraintLayout root, TextView tvSelectPhotos) {
        this.root = root;
        this.tvSelectPhotos = tvSelectPhotos;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a single lookup, success returns inside the if. The root is cast to ConstraintLayout
     * only after tvSelectPhotos is found, so a wrong root type fails at that cast.
     */
    public static FragmentHomeBinding bind(View view) {
        int id = ViewIds.tvSelectPhotos;
        TextView tvSelectPhotos = (TextView) a_2.a(view, id);
        if (tvSelectPhotos != null) {
            return new FragmentHomeBinding((ConstraintLayout) view, tvSelectPhotos);
        } else {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
    }

    /**
     * attachToParent true requires a non-null parent for addView, and the view is attached before
     * bind checks it.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mn_cm2_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
