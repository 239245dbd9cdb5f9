/*
 * Collects the views of the mn_cm2_fragment_edit_text_dialog layout into final fields. inflate
 * builds the tree from LayoutIds.mn_cm2_fragment_edit_text_dialog, may add it to a parent, and
 * hands the root to bind. bind checks twelve ids one after another and throws at the first one
 * with no match. That makes every public field non-null in any instance a caller holds. The root
 * must be a LinearLayout, because bind casts it without a check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

/**
 * View binding for the mn_cm2_fragment_edit_text_dialog layout.
 */
public final class FragmentEditTextDialogBinding {
    /**
     * Private, exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout root;
    public final FrameLayout flFontWrapper;
    /**
     * ivBtnClose and ivBtnDone read the same ViewIds constants that the background, border and
     * layout dialog bindings also use. Changing either id affects all four layouts and their bind
     * methods.
     */
    public final ImageView ivBtnClose;
    public final ImageView ivBtnDone;
    public final LinearLayout llColorWrapper;
    /**
     * rvFontList, rvGradientColorList and rvSolidColorList are three separate RecyclerViews, each
     * needing its own adapter and layout manager from the caller. This class sets neither, and a
     * RecyclerView shows nothing until both are set.
     */
    public final RecyclerView rvFontList;
    public final RecyclerView rvGradientColorList;
    public final RecyclerView rvSolidColorList;
    /**
     * A Material Slider. Its value is a float bounded by the slider's valueFrom and valueTo, which
     * come from the layout, not from this class.
     */
    public final Slider sliderEditTextColorTransparency;
    public final TextView tvEditTextColor;
    public final TextView tvEditTextFont;
    public final TextView tvEditTextGradient;
    public final TextView tvEditTextSolid;

    /**
     * Private constructor: only bind creates instances, after every argument has passed its null
     * check.
     */
    private FragmentEditTextDialogBinding(
            LinearLayout root,
            FrameLayout flFontWrapper,
            ImageView ivBtnClose,
            ImageView ivBtnDone,
            LinearLayout llColorWrapper,
            RecyclerView rvFontList,
            RecyclerView rvGradientColorList,
            RecyclerView rvSolidColorList,
            Slider sliderEditTextColorTransparency,
            TextView tvEditTextColor,
            TextView tvEditTextFont,
            TextView tvEditTextGradient,
            TextView tvEditTextSolid
    ) {
        this.root = root;
        this.flFontWrapper = flFontWrapper;
        this.ivBtnClose = ivBtnClose;
        this.ivBtnDone = ivBtnDone;
        this.llColorWrapper = llColorWrapper;
        this.rvFontList = rvFontList;
        this.rvGradientColorList = rvGradientColorList;
        this.rvSolidColorList = rvSolidColorList;
        this.sliderEditTextColorTransparency = sliderEditTextColorTransparency;
        this.tvEditTextColor = tvEditTextColor;
        this.tvEditTextFont = tvEditTextFont;
        this.tvEditTextGradient = tvEditTextGradient;
        this.tvEditTextSolid = tvEditTextSolid;
    }

    /**
     * Returns the same LinearLayout object that bind stored, not a copy.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * view must be the LinearLayout root of this layout, holding every id below. Each a_2.a result
     * is cast to its field type, then null-checked. Lookups run from flFontWrapper through
     * tvEditTextSolid in declaration order. If, say, both rvFontList and tvEditTextSolid are
     * missing, only rvFontList's resource name appears in the exception.
     */
    public static FragmentEditTextDialogBinding bind(View view) {
        // One int variable is reused across lookups so that each error branch resolves the id that
        // just failed.
        int id = ViewIds.flFontWrapper;
        FrameLayout flFontWrapper = (FrameLayout) a_2.a(view, id);
        if (flFontWrapper == null) {
            // getResourceName turns the numeric id into its resource name, so the failure message
            // says which view the layout lacks.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.ivBtnClose;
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

        id = ViewIds.llColorWrapper;
        LinearLayout llColorWrapper = (LinearLayout) a_2.a(view, id);
        if (llColorWrapper == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.rvFontList;
        RecyclerView rvFontList = (RecyclerView) a_2.a(view, id);
        if (rvFontList == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.rvGradientColorList;
        RecyclerView rvGradientColorList = (RecyclerView) a_2.a(view, id);
        if (rvGradientColorList == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.rvSolidColorList;
        RecyclerView rvSolidColorList = (RecyclerView) a_2.a(view, id);
        if (rvSolidColorList == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.sliderEditTextColorTransparency;
        // A view of another type under this id throws ClassCastException here instead of the
        // NullPointerException below.
        Slider sliderEditTextColorTransparency = (Slider) a_2.a(view, id);
        if (sliderEditTextColorTransparency == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvEditTextColor;
        TextView tvEditTextColor = (TextView) a_2.a(view, id);
        if (tvEditTextColor == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvEditTextFont;
        TextView tvEditTextFont = (TextView) a_2.a(view, id);
        if (tvEditTextFont == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvEditTextGradient;
        TextView tvEditTextGradient = (TextView) a_2.a(view, id);
        if (tvEditTextGradient == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvEditTextSolid;
        TextView tvEditTextSolid = (TextView) a_2.a(view, id);
        if (tvEditTextSolid == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // Runs only when all lookups succeeded; the root cast runs last and can still fail if the
        // root is not a LinearLayout.
        return new FragmentEditTextDialogBinding(
                (LinearLayout) view,
                flFontWrapper,
                ivBtnClose,
                ivBtnDone,
                llColorWrapper,
                rvFontList,
                rvGradientColorList,
                rvSolidColorList,
                sliderEditTextColorTransparency,
                tvEditTextColor,
                tvEditTextFont,
                tvEditTextGradient,
                tvEditTextSolid
        );
    }

    /**
     * attachToRoot is always false here, so inflate returns the new root while parent supplies its
     * layout parameters. Attaching is then done by hand only when attachToParent is true, which
     * needs a non-null parent. With false, parent may be null.
     */
    public static FragmentEditTextDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mn_cm2_fragment_edit_text_dialog, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so a bind failure leaves the view already in parent.
            parent.addView(view);
        }
        return bind(view);
    }
}
