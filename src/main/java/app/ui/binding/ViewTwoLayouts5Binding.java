/*
 * Binds a layout whose top view is a MaterialCardView with eight Guidelines, a background
 * ImageView and two StickerViews inside it. inflate creates the tree and hands it to bind. bind
 * casts the top view, resolves eleven children by ID and gives them all to the private
 * constructor. rootView and cardView both refer to the card, and callers use the public cardView
 * field to reach it. Should any child be missing, bind throws a NullPointerException naming that
 * ID, so the layout and this class must agree on every ID.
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

public final class ViewTwoLayouts5Binding {
    /**
     * Refers to the same card as cardView, since bind passes the cast root twice.
     */
    private final MaterialCardView rootView;
    /**
     * Comes from the root view directly, never from an ID search.
     */
    public final MaterialCardView cardView;
    /**
     * Guideline fields are populated in search order, the four horizontal ones ahead of the four
     * vertical ones.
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
     * The StickerView IDs belong to this layout alone, while the ivPuzzleBackground ID name is
     * reused across the two-layout bindings.
     */
    public final StickerView stickerViewEnd;
    public final StickerView stickerViewStart;
    private ViewTwoLayouts5Binding(MaterialCardView rootView, MaterialCardView cardView,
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
     * The inflater receives false so that it returns the card rather than the parent, which the
     * cast in bind depends on. addView performs the attach, so attachToParent true needs a
     * non-null parent.
     */
    public static ViewTwoLayouts5Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mn_cm2_view_two_layouts_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to MaterialCardView before the first search, so a root of the wrong type
     * throws ClassCastException even if all children are present. Eleven searches then run in
     * field order, with id holding the current one. A view found under a matching ID but of an
     * unexpected class throws ClassCastException at its assignment.
     */
    public static ViewTwoLayouts5Binding bind(View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        MaterialCardView cardView = (MaterialCardView) rootView;
        int id;
        missingId: {
        // A missing guidelineHorizontal14 leaves the block immediately, the other ten IDs are
        // never searched, and that ID appears in the message.
        id = ViewIds.guidelineHorizontal14;
        Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline1 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal32;
        Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline2 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal67;
        Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline3 == null) {
            break missingId;
        }

        id = ViewIds.guidelineHorizontal85;
        Guideline horizontalGuideline4 = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuideline4 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical09;
        Guideline verticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline1 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical49;
        Guideline verticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline2 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical63;
        Guideline verticalGuideline3 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline3 == null) {
            break missingId;
        }

        id = ViewIds.guidelineVertical91;
        Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuideline4 == null) {
            break missingId;
        }

        // Looked up only after all eight Guidelines have been found.
        id = ViewIds.ivPuzzleBackground;
        ImageView puzzleBackground = ViewBindings.findChildViewById(rootView, id);
        if (puzzleBackground == null) {
            break missingId;
        }

        id = ViewIds.svTwoLayouts5End;
        StickerView stickerViewEnd = ViewBindings.findChildViewById(rootView, id);
        if (stickerViewEnd == null) {
            break missingId;
        }

        id = ViewIds.svTwoLayouts5Start;
        StickerView stickerViewStart = ViewBindings.findChildViewById(rootView, id);
        if (stickerViewStart == null) {
            break missingId;
        }

        return new ViewTwoLayouts5Binding(cardView, cardView,
            horizontalGuideline1, horizontalGuideline2, horizontalGuideline3, horizontalGuideline4,
            verticalGuideline1, verticalGuideline2, verticalGuideline3, verticalGuideline4,
            puzzleBackground, stickerViewEnd, stickerViewStart);
        }
        // Entered only via a break. id names the first lookup that returned null, rendered by
        // getResourceName as "package:id/name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
