/*
 * Binds the views of the layout with two StickerView areas, bottom-end and top-start. inflate
 * creates the tree from LayoutIds.mn_cm2_view_two_layouts_1 and forwards the root to bind. bind
 * casts the root to MaterialCardView and runs one checked lookup for each ViewIds entry. When none
 * is null, it builds the instance with final references. Any failed lookup ends in a
 * NullPointerException that names the missing id, so callers either get every view or none.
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
 * A view binding holding the views of the "mn_cm2_view_two_layouts_1.xml" layout.
 */
public final class TwoLayouts1Binding {
    /**
     * Receives the cast root from bind, so it is always identical to rootView.
     */
    @NonNull
    private final MaterialCardView cardView;

    /**
     * The root card, which callers use to attach or measure the whole bound tree.
     */
    @NonNull
    public final MaterialCardView rootView;

    /**
     * The guideline fields follow the lookup order in bind: four horizontal ones, then four
     * vertical ones. Each is guaranteed non-null once the instance exists.
     */
    @NonNull
    public final Guideline guidelineHorizontal14;

    @NonNull
    public final Guideline guidelineHorizontal38;

    @NonNull
    public final Guideline guidelineHorizontal58;

    @NonNull
    public final Guideline guidelineHorizontal91;

    @NonNull
    public final Guideline guidelineVertical11;

    @NonNull
    public final Guideline guidelineVertical45;

    @NonNull
    public final Guideline guidelineVertical48;

    @NonNull
    public final Guideline guidelineVertical88;

    @NonNull
    public final ImageView ivPuzzleBackground;

    /**
     * The two sticker fields are the last lookups in bind. If either one is missing, no instance
     * is created at all.
     */
    @NonNull
    public final StickerView svTwoLayouts1BottomEnd;

    @NonNull
    public final StickerView svTwoLayouts1TopStart;

    /**
     * Plain field assignment. Callers go through bind, which has null-checked all child views
     * before this point.
     */
    private TwoLayouts1Binding(MaterialCardView cardView, @NonNull
    MaterialCardView rootView, @NonNull
                               Guideline guidelineHorizontal14, @NonNull
                               Guideline guidelineHorizontal38, @NonNull
                               Guideline guidelineHorizontal58, @NonNull
                               Guideline guidelineHorizontal91, @NonNull
                               Guideline guidelineVertical11, @NonNull
                               Guideline guidelineVertical45, @NonNull
                               Guideline guidelineVertical48, @NonNull
                               Guideline guidelineVertical88, @NonNull
                               ImageView ivPuzzleBackground, @NonNull
                               StickerView svTwoLayouts1BottomEnd, @NonNull
                               StickerView svTwoLayouts1TopStart) {
        this.cardView = cardView;
        this.rootView = rootView;
        this.guidelineHorizontal14 = guidelineHorizontal14;
        this.guidelineHorizontal38 = guidelineHorizontal38;
        this.guidelineHorizontal58 = guidelineHorizontal58;
        this.guidelineHorizontal91 = guidelineHorizontal91;
        this.guidelineVertical11 = guidelineVertical11;
        this.guidelineVertical45 = guidelineVertical45;
        this.guidelineVertical48 = guidelineVertical48;
        this.guidelineVertical88 = guidelineVertical88;
        this.ivPuzzleBackground = ivPuzzleBackground;
        this.svTwoLayouts1BottomEnd = svTwoLayouts1BottomEnd;
        this.svTwoLayouts1TopStart = svTwoLayouts1TopStart;
    }

    @NonNull
    public static TwoLayouts1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the inflated view itself is returned, with parent used
        // only to generate layout parameters. With true, the call would return the parent and
        // break the bind that follows.
        View root = inflater.inflate(LayoutIds.mn_cm2_view_two_layouts_1, parent, false);
        // A null parent combined with attachToParent true makes addView throw
        // NullPointerException. A null parent with false is fine.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attachment. A binding failure therefore throws with the view already
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static TwoLayouts1Binding bind(@NonNull View rootView) {
        // Holds the last id attempted. The error path reads it to report which child was absent.
        int id;
        // Every null check jumps out of this block. Control then reaches the resource-name lookup
        // and the throw instead of the return.
        missingId:
        {
            // Throws ClassCastException when the root is some other view type. A null root gets
            // through this cast.
            MaterialCardView cardView = (MaterialCardView) rootView;
            id = ViewIds.guidelineHorizontal14;
            // The cast comes before the null check. A view that exists under the id but has the
            // wrong class fails here with ClassCastException.
            Guideline guidelineHorizontal14 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal14 == null) {
                break missingId;
            }
            id = ViewIds.guidelineHorizontal38;
            Guideline guidelineHorizontal38 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal38 == null) {
                break missingId;
            }
            id = ViewIds.guidelineHorizontal58;
            Guideline guidelineHorizontal58 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal58 == null) {
                break missingId;
            }
            id = ViewIds.guidelineHorizontal91;
            Guideline guidelineHorizontal91 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal91 == null) {
                break missingId;
            }
            // Example: if only the guidelineVertical11 lookup yields null, the four horizontal
            // checks pass and id becomes ViewIds.guidelineVertical11. The exception then names
            // that resource.
            id = ViewIds.guidelineVertical11;
            Guideline guidelineVertical11 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical11 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical45;
            Guideline guidelineVertical45 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical45 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical48;
            Guideline guidelineVertical48 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical48 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical88;
            Guideline guidelineVertical88 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical88 == null) {
                break missingId;
            }
            id = ViewIds.ivPuzzleBackground;
            ImageView ivPuzzleBackground = (ImageView) n3.a_2.a(rootView, id);
            if (ivPuzzleBackground == null) {
                break missingId;
            }
            id = ViewIds.svTwoLayouts1BottomEnd;
            StickerView svTwoLayouts1BottomEnd = (StickerView) n3.a_2.a(rootView, id);
            if (svTwoLayouts1BottomEnd == null) {
                break missingId;
            }
            id = ViewIds.svTwoLayouts1TopStart;
            StickerView svTwoLayouts1TopStart = (StickerView) n3.a_2.a(rootView, id);
            if (svTwoLayouts1TopStart == null) {
                break missingId;
            }

            // The root is given twice, once re-cast and once as cardView, which fills both card
            // fields with one object.
            return new TwoLayouts1Binding((MaterialCardView) rootView, cardView, guidelineHorizontal14,
                    guidelineHorizontal38, guidelineHorizontal58, guidelineHorizontal91,
                    guidelineVertical11, guidelineVertical45, guidelineVertical48,
                    guidelineVertical88, ivPuzzleBackground, svTwoLayouts1BottomEnd,
                    svTwoLayouts1TopStart);
        }
        // Converts the id into its package:type/entry name for the message. getResourceName throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
