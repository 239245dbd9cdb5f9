/*
 * Collects the tab row and pager of the mn_cm2_fragment_select_layout layout into final fields.
 * The three tabs, classic, dynamic and shapes, each have a LinearLayout, a TextView and an
 * ImageView indicator, and a ViewPager2 sits beside them. inflate builds the tree, attaches it on
 * request, and calls bind. bind checks ten ids in order and throws at the first missing one, so
 * every field of a returned instance is non-null. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

/**
 * View binding for the mn_cm2_fragment_select_layout layout.
 */
public final class FragmentSelectLayoutBinding {
    /**
     * Private; getRoot returns the view that bind received, cast to LinearLayout.
     */
    private final LinearLayout root;
    /**
     * The three indicators, three tab containers and three tab labels are parallel groups. This
     * class does not tie any tab to a pager page, so the caller keeps that mapping and changes
     * indicators and labels together when the selection moves.
     */
    public final ImageView ivTabClassicIndicator;
    public final ImageView ivTabDynamicIndicator;
    public final ImageView ivTabShapesIndicator;
    public final LinearLayout llTabClassic;
    public final LinearLayout llTabDynamic;
    public final LinearLayout llTabShapes;
    public final TextView tvTabClassic;
    public final TextView tvTabDynamic;
    public final TextView tvTabShapes;
    /**
     * A ViewPager2 shows nothing until the caller sets an adapter; this class sets none.
     */
    public final ViewPager2 viewPagerLayouts;

    /**
     * Private; only bind constructs instances, and only with non-null arguments.
     */
    private FragmentSelectLayoutBinding(
            LinearLayout root,
            ImageView ivTabClassicIndicator,
            ImageView ivTabDynamicIndicator,
            ImageView ivTabShapesIndicator,
            LinearLayout llTabClassic,
            LinearLayout llTabDynamic,
            LinearLayout llTabShapes,
            TextView tvTabClassic,
            TextView tvTabDynamic,
            TextView tvTabShapes,
            ViewPager2 viewPagerLayouts
    ) {
        this.root = root;
        this.ivTabClassicIndicator = ivTabClassicIndicator;
        this.ivTabDynamicIndicator = ivTabDynamicIndicator;
        this.ivTabShapesIndicator = ivTabShapesIndicator;
        this.llTabClassic = llTabClassic;
        this.llTabDynamic = llTabDynamic;
        this.llTabShapes = llTabShapes;
        this.tvTabClassic = tvTabClassic;
        this.tvTabDynamic = tvTabDynamic;
        this.tvTabShapes = tvTabShapes;
        this.viewPagerLayouts = viewPagerLayouts;
    }

    /**
     * Returns the stored root LinearLayout, not a copy.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * view must be this layout's LinearLayout root. Lookups run indicators first, then tab
     * containers, then labels, then the pager. Each a_2.a result is cast, then null-checked.
     * Example: with both llTabShapes and viewPagerLayouts missing, the exception names
     * llTabShapes, since it is sixth of ten and the pager is last.
     */
    public static FragmentSelectLayoutBinding bind(View view) {
        // id is reused so that each error branch resolves the number that just failed into its
        // resource name.
        int id = ViewIds.ivTabClassicIndicator;
        ImageView ivTabClassicIndicator = (ImageView) a_2.a(view, id);
        if (ivTabClassicIndicator == null) {
            String resourceName = view.getResources().getResourceName(id);
            // The message holds the resource name rather than the raw integer, which points
            // straight at the absent view.
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.ivTabDynamicIndicator;
        ImageView ivTabDynamicIndicator = (ImageView) a_2.a(view, id);
        if (ivTabDynamicIndicator == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.ivTabShapesIndicator;
        ImageView ivTabShapesIndicator = (ImageView) a_2.a(view, id);
        if (ivTabShapesIndicator == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.llTabClassic;
        LinearLayout llTabClassic = (LinearLayout) a_2.a(view, id);
        if (llTabClassic == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.llTabDynamic;
        LinearLayout llTabDynamic = (LinearLayout) a_2.a(view, id);
        if (llTabDynamic == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.llTabShapes;
        LinearLayout llTabShapes = (LinearLayout) a_2.a(view, id);
        if (llTabShapes == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvTabClassic;
        TextView tvTabClassic = (TextView) a_2.a(view, id);
        if (tvTabClassic == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvTabDynamic;
        TextView tvTabDynamic = (TextView) a_2.a(view, id);
        if (tvTabDynamic == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvTabShapes;
        TextView tvTabShapes = (TextView) a_2.a(view, id);
        if (tvTabShapes == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.viewPagerLayouts;
        // A view under this id that is not a ViewPager2 throws ClassCastException here, before the
        // null check.
        ViewPager2 viewPagerLayouts = (ViewPager2) a_2.a(view, id);
        if (viewPagerLayouts == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // Runs only when all ten lookups succeeded; the root cast is the last check.
        return new FragmentSelectLayoutBinding(
                (LinearLayout) view,
                ivTabClassicIndicator,
                ivTabDynamicIndicator,
                ivTabShapesIndicator,
                llTabClassic,
                llTabDynamic,
                llTabShapes,
                tvTabClassic,
                tvTabDynamic,
                tvTabShapes,
                viewPagerLayouts
        );
    }

    /**
     * false keeps inflate from attaching, so it returns the new root while parent still gives
     * layout parameters. With attachToParent true, parent must be non-null for addView, and the
     * view is attached before bind can throw.
     */
    public static FragmentSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mn_cm2_fragment_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
