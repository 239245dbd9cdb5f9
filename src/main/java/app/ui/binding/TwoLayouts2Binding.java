/*
 * Binds the views of the layout with two StickerView areas, bottom-start and top-end. inflate
 * turns LayoutIds.mn_cm2_view_two_layouts_2 into a view tree and passes its root to bind. bind
 * casts that root to MaterialCardView and looks up eleven children by ViewIds in a fixed order,
 * rejecting null results. It then stores them through the private constructor. The outcome is all
 * or nothing: either every field is filled or a NullPointerException naming the first absent id is
 * thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import org.greenrobot.body_editor.sticker.StickerView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * A view binding holding the views of the "mn_cm2_view_two_layouts_2.xml" layout.
 */
public final class TwoLayouts2Binding {
    /**
     * Filled with the cast root that bind supplies first, so it and rootView are the same object.
     */
    @NonNull
    private final MaterialCardView cardView;

    /**
     * The bound root card, for callers that need to attach, remove or size the full tree.
     */
    @NonNull
    public final MaterialCardView rootView;

    /**
     * The guidelines, in bind's lookup order: horizontal first, then vertical. None can be null in
     * a constructed instance, because any null result ends bind before construction.
     */
    @NonNull
    public final Guideline guidelineHorizontal14;

    @NonNull
    public final Guideline guidelineHorizontal48;

    @NonNull
    public final Guideline guidelineHorizontal61;

    @NonNull
    public final Guideline guidelineHorizontal88;

    @NonNull
    public final Guideline guidelineVertical08;

    @NonNull
    public final Guideline guidelineVertical38;

    @NonNull
    public final Guideline guidelineVertical50;

    @NonNull
    public final Guideline guidelineVertical92;

    @NonNull
    public final ImageView ivPuzzleBackground;

    /**
     * The two sticker fields are resolved last, bottom-start before top-end.
     */
    @NonNull
    public final StickerView svTwoLayouts2BottomStart;

    @NonNull
    public final StickerView svTwoLayouts2TopEnd;

    /**
     * Takes the already verified views and keeps references to them. It does no checks itself,
     * relying on bind's null checks.
     */
    private TwoLayouts2Binding(MaterialCardView cardView,
                               @NonNull
                               MaterialCardView rootView,
                               @NonNull
                               Guideline guidelineHorizontal14,
                               @NonNull
                               Guideline guidelineHorizontal48,
                               @NonNull
                               Guideline guidelineHorizontal61,
                               @NonNull
                               Guideline guidelineHorizontal88,
                               @NonNull
                               Guideline guidelineVertical08,
                               @NonNull
                               Guideline guidelineVertical38,
                               @NonNull
                               Guideline guidelineVertical50,
                               @NonNull
                               Guideline guidelineVertical92,
                               @NonNull
                               ImageView ivPuzzleBackground,
                               @NonNull
                               StickerView svTwoLayouts2BottomStart,
                               @NonNull
                               StickerView svTwoLayouts2TopEnd) {
        this.cardView = cardView;
        this.rootView = rootView;
        this.guidelineHorizontal14 = guidelineHorizontal14;
        this.guidelineHorizontal48 = guidelineHorizontal48;
        this.guidelineHorizontal61 = guidelineHorizontal61;
        this.guidelineHorizontal88 = guidelineHorizontal88;
        this.guidelineVertical08 = guidelineVertical08;
        this.guidelineVertical38 = guidelineVertical38;
        this.guidelineVertical50 = guidelineVertical50;
        this.guidelineVertical92 = guidelineVertical92;
        this.ivPuzzleBackground = ivPuzzleBackground;
        this.svTwoLayouts2BottomStart = svTwoLayouts2BottomStart;
        this.svTwoLayouts2TopEnd = svTwoLayouts2TopEnd;
    }

    @NonNull
    public static TwoLayouts2Binding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return value is the new root rather than the parent,
        // which bind requires. The parent, when given, only provides layout parameters.
        View root = inflater.inflate(LayoutIds.mn_cm2_view_two_layouts_2, parent, false);
        // Manual attachment requires a non-null parent whenever attachToParent is true; otherwise
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Because binding happens after addView, a missing child raises the exception while the
        // view already sits in the parent.
        return bind(root);
    }

    @NonNull
    public static TwoLayouts2Binding bind(@NonNull View rootView) {
        // Tracks the id being looked up. When a check fails, it still holds that id for the
        // message.
        int id;
        // A labeled block acting as a shared exit. A break from any check skips the return and
        // reaches the throw after the block.
        missingId: {
            // ClassCastException results if the root is not a MaterialCardView. A null root is not
            // rejected by the cast.
            MaterialCardView cardView = (MaterialCardView) rootView;
            id = ViewIds.guidelineHorizontal14;
            // The result is cast before the null test. If a view of another class exists under the
            // id, the cast throws ClassCastException, not the missing-view error.
            Guideline guidelineHorizontal14 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal14 == null) {
                break missingId;
            }
            id = ViewIds.guidelineHorizontal48;
            Guideline guidelineHorizontal48 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal48 == null) {
                break missingId;
            }
            id = ViewIds.guidelineHorizontal61;
            Guideline guidelineHorizontal61 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal61 == null) {
                break missingId;
            }
            id = ViewIds.guidelineHorizontal88;
            Guideline guidelineHorizontal88 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal88 == null) {
                break missingId;
            }
            // Worked case: if the four horizontal lookups succeed and guidelineVertical08 yields
            // null, id equals ViewIds.guidelineVertical08 at the break, and the thrown message
            // names that resource.
            id = ViewIds.guidelineVertical08;
            Guideline guidelineVertical08 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical08 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical38;
            Guideline guidelineVertical38 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical38 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical50;
            Guideline guidelineVertical50 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical50 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical92;
            Guideline guidelineVertical92 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical92 == null) {
                break missingId;
            }
            id = ViewIds.ivPuzzleBackground;
            ImageView ivPuzzleBackground = (ImageView) n3.a_2.a(rootView, id);
            if (ivPuzzleBackground == null) {
                break missingId;
            }
            id = ViewIds.svTwoLayouts2BottomStart;
            StickerView svTwoLayouts2BottomStart = (StickerView) n3.a_2.a(rootView, id);
            if (svTwoLayouts2BottomStart == null) {
                break missingId;
            }
            id = ViewIds.svTwoLayouts2TopEnd;
            StickerView svTwoLayouts2TopEnd = (StickerView) n3.a_2.a(rootView, id);
            if (svTwoLayouts2TopEnd == null) {
                break missingId;
            }

            // Both card parameters receive the same root object, one re-cast and one via cardView.
            return new TwoLayouts2Binding((MaterialCardView) rootView, cardView, guidelineHorizontal14,
                    guidelineHorizontal48, guidelineHorizontal61, guidelineHorizontal88,
                    guidelineVertical08, guidelineVertical38, guidelineVertical50,
                    guidelineVertical92, ivPuzzleBackground, svTwoLayouts2BottomStart,
                    svTwoLayouts2TopEnd);
        }
        // Resolves the id into a package:type/entry name so the message is readable.
        // getResourceName throws Resources.NotFoundException itself for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
