/*
 * Binds the mn_cm2_fragment_select_border_dialog layout to its close and done buttons, a Material
 * Slider and a TextView. inflate builds the tree from LayoutIds, attaches it on request, and
 * passes the root to bind. bind throws a NullPointerException naming the first of the four ids
 * that yields null. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

/**
 * View binding for the mn_cm2_fragment_select_border_dialog layout.
 */
public final class FragmentSelectBorderDialogBinding {
    private final LinearLayout root;
    /**
     * ivBtnClose and ivBtnDone use the same ViewIds constants as the other dialog bindings here,
     * so an id change there affects this layout too.
     */
    public final ImageView ivBtnClose;
    public final ImageView ivBtnDone;
    /**
     * sliderBorderSize and tvBorderSize are separate views. Nothing in this class links the
     * slider's float value to the text, so a caller that wants the text to follow the slider must
     * update tvBorderSize itself.
     */
    public final Slider sliderBorderSize;
    public final TextView tvBorderSize;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private FragmentSelectBorderDialogBinding(
            LinearLayout root,
            ImageView ivBtnClose,
            ImageView ivBtnDone,
            Slider sliderBorderSize,
            TextView tvBorderSize
    ) {
        this.root = root;
        this.ivBtnClose = ivBtnClose;
        this.ivBtnDone = ivBtnDone;
        this.sliderBorderSize = sliderBorderSize;
        this.tvBorderSize = tvBorderSize;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in field order: ivBtnClose, ivBtnDone, sliderBorderSize, tvBorderSize. If, say,
     * both the slider and the text are missing, the exception names only sliderBorderSize. A wrong
     * view type under an id throws ClassCastException at that id's cast instead.
     */
    public static FragmentSelectBorderDialogBinding bind(View view) {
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

        id = ViewIds.sliderBorderSize;
        Slider sliderBorderSize = (Slider) a_2.a(view, id);
        if (sliderBorderSize == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvBorderSize;
        TextView tvBorderSize = (TextView) a_2.a(view, id);
        if (tvBorderSize == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The root cast runs last, after all children are found.
        return new FragmentSelectBorderDialogBinding(
                (LinearLayout) view,
                ivBtnClose,
                ivBtnDone,
                sliderBorderSize,
                tvBorderSize
        );
    }

    /**
     * attachToRoot is false so that the new root comes back rather than parent. When
     * attachToParent is true, parent must be non-null, and it receives the view before bind runs.
     */
    public static FragmentSelectBorderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mn_cm2_fragment_select_border_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
