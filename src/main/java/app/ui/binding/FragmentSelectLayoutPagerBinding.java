/*
 * Binds the mn_cm2_fragment_select_layout_pager layout, whose root must be a FrameLayout, to its
 * only required child rvLayoutList, and throws a NullPointerException naming that id when a_2.a
 * yields null for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

/**
 * View binding for the mn_cm2_fragment_select_layout_pager layout.
 */
public final class FragmentSelectLayoutPagerBinding {
    private final FrameLayout root;
    /**
     * The caller supplies this list's adapter and layout manager; this class sets neither.
     */
    public final RecyclerView rvLayoutList;

    private FragmentSelectLayoutPagerBinding(FrameLayout root, RecyclerView rvLayoutList) {
        this.root = root;
        this.rvLayoutList = rvLayoutList;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Success returns inside the if. The root is cast to FrameLayout only after rvLayoutList is
     * found, so a wrong root type fails at that cast.
     */
    public static FragmentSelectLayoutPagerBinding bind(View view) {
        int id = ViewIds.rvLayoutList;
        RecyclerView rvLayoutList = (RecyclerView) a_2.a(view, id);
        if (rvLayoutList != null) {
            return new FragmentSelectLayoutPagerBinding((FrameLayout) view, rvLayoutList);
        } else {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
    }

    /**
     * With attachToParent true, parent must be non-null for addView, and the view is attached
     * before bind checks it.
     */
    public static FragmentSelectLayoutPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mn_cm2_fragment_select_layout_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
