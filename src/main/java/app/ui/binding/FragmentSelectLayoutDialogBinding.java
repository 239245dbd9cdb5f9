/*
 * Binds the mn_cm2_fragment_select_layout_dialog layout: close and done buttons, three parallel
 * tab groups and a ViewPager2. Its tab and pager fields read the same ViewIds constants as
 * FragmentSelectLayoutBinding, with ivBtnClose and ivBtnDone checked before them. inflate builds
 * the tree from LayoutIds, attaches it on request, and passes the root to bind. bind throws a
 * NullPointerException naming the first of its twelve ids that yields null, so a returned instance
 * has no null field. The root must be a LinearLayout.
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
 * View binding for the mn_cm2_fragment_select_layout_dialog layout.
 */
public final class FragmentSelectLayoutDialogBinding {
    /**
     * Private; getRoot returns it unchanged.
     */
    private final LinearLayout root;
    /**
     * ivBtnClose and ivBtnDone share their ids with the other dialog bindings, so changing either
     * id touches each of those layouts.
     */
    public final ImageView ivBtnClose;
    public final ImageView ivBtnDone;
    /**
     * Indicator, container and label fields come in classic, dynamic and shapes triples. The
     * caller keeps them in step with the pager, since nothing here connects a tab to a page.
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
     * The caller must set an adapter before the pager shows pages; this class sets none.
     */
    public final ViewPager2 viewPagerLayouts;

    /**
     * Private; only bind builds instances, after all null checks have passed.
     */
    private FragmentSelectLayoutDialogBinding(
            LinearLayout root,
            ImageView ivBtnClose,
            ImageView ivBtnDone,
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
        this.ivBtnClose = ivBtnClose;
        this.ivBtnDone = ivBtnDone;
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
     * Returns the LinearLayout that bind stored.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * view must be the LinearLayout root of this layout. Order: buttons, indicators, tab
     * containers, labels, pager. The first null stops bind. For example, if ivBtnDone and
     * tvTabShapes are both absent, only ivBtnDone is reported, because it is second of twelve. A
     * view of the wrong type fails at its cast with ClassCastException instead.
     */
    public static FragmentSelectLayoutDialogBinding bind(View view) {
        // One id variable serves every lookup so that the error branch names exactly the id that
        // failed.
        int id = ViewIds.ivBtnClose;
        ImageView ivBtnClose = (ImageView) a_2.a(view, id);
        if (ivBtnClose == null) {
            // getResourceName turns the id into a readable resource name for the exception
            // message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.ivBtnDone;
        ImageView ivBtnDone = (ImageView) a_2.a(view, id);
        if (ivBtnDone == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.ivTabClassicIndicator;
        ImageView ivTabClassicIndicator = (ImageView) a_2.a(view, id);
        if (ivTabClassicIndicator == null) {
            String resourceName = view.getResources().getResourceName(id);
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
        // Last child lookup; a missing pager is reported only when all eleven earlier ids were
        // found.
        ViewPager2 viewPagerLayouts = (ViewPager2) a_2.a(view, id);
        if (viewPagerLayouts == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // Runs only after every lookup succeeded. The root cast can still fail if the root is not
        // a LinearLayout.
        return new FragmentSelectLayoutDialogBinding(
                (LinearLayout) view,
                ivBtnClose,
                ivBtnDone,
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
     * attachToRoot false returns the new root, and parent only shapes its layout parameters.
     * attachToParent true needs a non-null parent, and it adds the view before bind runs, so a
     * bind failure leaves it attached.
     */
    public static FragmentSelectLayoutDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mn_cm2_fragment_select_layout_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
