/*
 * Binds a layout rooted in a MaterialCardView that contains eight Guidelines, a background
 * ImageView and two StickerViews. inflate produces the view tree and passes it straight to bind.
 * bind casts the root and fetches eleven children by ID before calling the private constructor.
 * The card appears in two fields, rootView and cardView, and the public cardView field is how
 * callers reach it. Any child that cannot be found ends construction with a NullPointerException
 * carrying that child's resource name, so IDs in the layout must match the ones used here.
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

public final class ViewTwoLayouts4Binding {
    /**
     * Same object as cardView; bind supplies the cast root for both.
     */
    private final MaterialCardView rootView;
    /**
     * Filled from the root itself rather than by an ID lookup.
     */
    public final MaterialCardView cardView;
    /**
     * Guidelines are assigned in the order bind searches for them, horizontal before vertical, so
     * each numbered field matches its position in that sequence.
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
     * The StickerView IDs are particular to this layout, whereas the ivPuzzleBackground ID name
     * recurs in the other two-layout bindings.
     */
    public final StickerView stickerViewEnd;
    public final StickerView stickerViewStart;
    private ViewTwoLayouts4Binding(MaterialCardView rootView, MaterialCardView cardView,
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
     * The inflater gets false so that it returns the card, not the parent, as the MaterialCardView
     * cast in bind requires. addView does the attaching afterwards, so a null parent with
     * attachToParent true fails.
     */
    public static ViewTwoLayouts4Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mn_cm2_view_two_layouts_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to MaterialCardView runs first, so a root of another type throws ClassCastException
     * before any child is searched. The eleven searches follow field order while id records the
     * current target. If a view with a matching ID has the wrong class, the assignment throws
     * ClassCastException instead of reaching the missing-view message.
     */
    public static ViewTwoLayouts4Binding bind(View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        MaterialCardView cardView = (MaterialCardView) rootView;
        int id;
        missingId: {
        // When this Guideline is missing, the block is left at once, the remaining ten IDs are
        // skipped, and guidelineHorizontal12 is the ID reported.
        id = ViewIds.guidelineHorizontal12;
        Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline1 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal22;
        Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline2 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal80;
        Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline3 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal89;
        Guideline horizontalGuideline4 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline4 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical09;
        Guideline verticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline1 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical68;
        Guideline verticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline2 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical70;
        Guideline verticalGuideline3 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline3 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical96;
        Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline4 == null) {
            break missingId;
        }

        // Searched only once all eight Guidelines have been found.
        id = ViewIds.ivPuzzleBackground;
        ImageView puzzleBackground = ViewBindings.findChildViewById(rootView, id);
        if (puzzleBackground == null) {
            break missingId;
        }

        id = ViewIds.svTwoLayouts4End;
        StickerView stickerViewEnd = ViewBindings.findChildViewById(rootView, id);
        if (stickerViewEnd == null) {
            break missingId;
        }

        id = ViewIds.svTwoLayouts4Start;
        StickerView stickerViewStart = ViewBindings.findChildViewById(rootView, id);
        if (stickerViewStart == null) {
            break missingId;
        }

        return new ViewTwoLayouts4Binding(cardView, cardView,
            horizontalGuideline1, horizontalGuideline2, horizontalGuideline3, horizontalGuideline4,
            verticalGuideline1, verticalGuideline2, verticalGuideline3, verticalGuideline4,
            puzzleBackground, stickerViewEnd, stickerViewStart);
        }
        // Only a break leads here. id is the first ID whose lookup returned null, and
        // getResourceName formats it as "package:id/name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
