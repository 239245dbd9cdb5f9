/*
 * Binds a layout whose root is a MaterialCardView holding eight Guidelines, a background ImageView
 * and two StickerViews. inflate builds the tree from the layout resource and delegates to bind.
 * bind casts the root, looks up eleven children by ID and passes them all to the private
 * constructor. The card is stored twice, as rootView and as cardView, and callers reach it through
 * the public cardView field. A failed lookup aborts with a NullPointerException naming the missing
 * ID, so the layout's IDs and this class must stay in step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.greenrobot.body_editor.sticker.StickerView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ViewTwoLayouts3Binding {
    /**
     * Holds the same card as cardView, because bind passes the cast root for both parameters.
     */
    private final MaterialCardView rootView;
    /**
     * This is the root view itself, not a child, so it is never looked up by ID.
     */
    public final MaterialCardView cardView;
    /**
     * The Guideline fields follow lookup order: the four horizontal ones first, then the four
     * vertical ones, so horizontalGuideline1 comes from the first ID bind tries.
     */
    public final Guideline horizontalGuideline1;
    public final Guideline horizontalGuideline2;
    public final Guideline horizontalGuideline3;
    public final Guideline horizontalGuideline4;
    public final Guideline verticalGuideline1;
    public final Guideline verticalGuideline2;
    public final Guideline verticalGuideline3;
    public final Guideline verticalGuideline4;
    public final ImageView puzzleBackground;
    /**
     * Both StickerViews come from IDs specific to this layout, while ivPuzzleBackground is an ID
     * name shared with the other two-layout bindings.
     */
    public final StickerView stickerViewEnd;
    public final StickerView stickerViewStart;
    private ViewTwoLayouts3Binding(MaterialCardView rootView, MaterialCardView cardView,
            Guideline horizontalGuideline1, Guideline horizontalGuideline2,
            Guideline horizontalGuideline3, Guideline horizontalGuideline4,
            Guideline verticalGuideline1, Guideline verticalGuideline2, Guideline verticalGuideline3,
            Guideline verticalGuideline4, ImageView puzzleBackground, StickerView stickerViewEnd,
            StickerView stickerViewStart) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.horizontalGuideline1 = horizontalGuideline1;
        this.horizontalGuideline2 = horizontalGuideline2;
        this.horizontalGuideline3 = horizontalGuideline3;
        this.horizontalGuideline4 = horizontalGuideline4;
        this.verticalGuideline1 = verticalGuideline1;
        this.verticalGuideline2 = verticalGuideline2;
        this.verticalGuideline3 = verticalGuideline3;
        this.verticalGuideline4 = verticalGuideline4;
        this.puzzleBackground = puzzleBackground;
        this.stickerViewEnd = stickerViewEnd;
        this.stickerViewStart = stickerViewStart;
    }

    /**
     * Passing false keeps the returned view the card itself rather than the parent, which the
     * MaterialCardView cast in bind needs. Attaching then happens through addView, so
     * attachToParent true requires a non-null parent.
     */
    public static ViewTwoLayouts3Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mn_cm2_view_two_layouts_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to MaterialCardView before any lookup, so a wrong root type throws
     * ClassCastException even when every child exists. The eleven lookups then run in field order,
     * with id tracking the current one. A matching ID on a view of another class fails at its
     * assignment with ClassCastException, not with the missing-view message.
     */
    public static ViewTwoLayouts3Binding bind(View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        MaterialCardView cardView = (MaterialCardView) rootView;
        int id;
        missingId: {
        // If this first Guideline is absent, none of the other ten IDs is searched, and the
        // message names guidelineHorizontal26.
        id = ViewIds.guidelineHorizontal26;
        Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline1 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal48;
        Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline2 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal75;
        Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline3 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal85;
        Guideline horizontalGuideline4 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline4 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical03;
        Guideline verticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline1 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical43;
        Guideline verticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline2 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical46;
        Guideline verticalGuideline3 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline3 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical97;
        Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline4 == null) {
            break missingId;
        }

        // ivPuzzleBackground is tried only after all eight Guidelines have been found.
        id = ViewIds.ivPuzzleBackground;
        ImageView puzzleBackground = ViewBindings.findChildViewById(rootView, id);
        if (puzzleBackground == null) {
            break missingId;
        }

        id = ViewIds.svTwoLayouts3End;
        StickerView stickerViewEnd = ViewBindings.findChildViewById(rootView, id);
        if (stickerViewEnd == null) {
            break missingId;
        }

        id = ViewIds.svTwoLayouts3Start;
        StickerView stickerViewStart = ViewBindings.findChildViewById(rootView, id);
        if (stickerViewStart == null) {
            break missingId;
        }

        return new ViewTwoLayouts3Binding(cardView, cardView,
            horizontalGuideline1, horizontalGuideline2, horizontalGuideline3, horizontalGuideline4,
            verticalGuideline1, verticalGuideline2, verticalGuideline3, verticalGuideline4,
            puzzleBackground, stickerViewEnd, stickerViewStart);
        }
        // Reached only through a break. id then holds the first ID that returned null, and
        // getResourceName renders it as a "package:id/name" string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
