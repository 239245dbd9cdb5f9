/*
 * Connects the card layout mn_cm2_view_three_layouts_1 to typed fields: twelve Guideline
 * references, one background ImageView, three StickerView panes and the root card. inflate builds
 * the tree from that layout and hands it to bind. bind passes each id with the root to a_2.a in a
 * fixed order and constructs an instance only when every result is non-null. Otherwise it throws a
 * NullPointerException naming the first id that came back null. The result holds only final
 * references, with no state shared between instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.google.android.material.card.MaterialCardView;

import n3.a_2;

import org.greenrobot.body_editor.sticker.StickerView;

/**
 * An instance exists only when all sixteen children were present, so callers can use every
 * Guideline, ImageView and StickerView field without null checks.
 */
public final class ThreeLayouts1Binding {
    /**
     * Always the same object as cardView, because bind passes its single cast root for both.
     */
    private final MaterialCardView rootView;
    public final MaterialCardView cardView;

    /**
     * Six horizontal and six vertical guidelines, all required by bind.
     */
    public final Guideline guidelineHorizontal16;
    public final Guideline guidelineHorizontal18;
    public final Guideline guidelineHorizontal55;
    public final Guideline guidelineHorizontal58;
    public final Guideline guidelineHorizontal62;
    public final Guideline guidelineHorizontal84;
    public final Guideline guidelineVertical13;
    public final Guideline guidelineVertical41;
    public final Guideline guidelineVertical46;
    public final Guideline guidelineVertical62;
    public final Guideline guidelineVertical75;
    public final Guideline guidelineVertical88;
    /**
     * Bound from ViewIds.ivPuzzleBackground rather than an id matching the field name.
     */
    public final ImageView puzzleBackground;

    /**
     * Three panes, in the order BottomEnd, TopEnd, TopStart, which is also the order bind checks
     * them.
     */
    public final StickerView svThreeLayouts1BottomEnd;
    public final StickerView svThreeLayouts1TopEnd;
    public final StickerView svThreeLayouts1TopStart;

    /**
     * Arguments are matched by position only. Twelve consecutive parameters share the Guideline
     * type, so a reordered call in bind would compile yet bind guidelines to the wrong fields.
     */
    private ThreeLayouts1Binding(MaterialCardView rootView, MaterialCardView cardView, Guideline gh16, Guideline gh18,
                                Guideline gh55, Guideline gh58, Guideline gh62, Guideline gh84, Guideline gv13,
                                Guideline gv41, Guideline gv46, Guideline gv62, Guideline gv75, Guideline gv88,
                                ImageView bg, StickerView bottomEnd, StickerView topEnd, StickerView topStart) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guidelineHorizontal16 = gh16; this.guidelineHorizontal18 = gh18; this.guidelineHorizontal55 = gh55; this.guidelineHorizontal58 = gh58;
        this.guidelineHorizontal62 = gh62; this.guidelineHorizontal84 = gh84; this.guidelineVertical13 = gv13; this.guidelineVertical41 = gv41;
        this.guidelineVertical46 = gv46; this.guidelineVertical62 = gv62; this.guidelineVertical75 = gv75; this.guidelineVertical88 = gv88;
        this.puzzleBackground = bg;
        this.svThreeLayouts1BottomEnd = bottomEnd; this.svThreeLayouts1TopEnd = topEnd; this.svThreeLayouts1TopStart = topStart;
    }

    /**
     * Inflates without attaching and then adds the root to parent only when attachToParent is
     * true. A true flag with a null parent fails at addView.
     */
    public static ThreeLayouts1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false here stops LayoutInflater from attaching the root, while parent, when non-null, is
        // still used for the root's layout params.
        View root = inflater.inflate(LayoutIds.mn_cm2_view_three_layouts_1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * rootView must be a MaterialCardView or the first cast throws. The nested checks run
     * horizontal guidelines, then vertical guidelines, then the background, then the panes.
     */
    public static ThreeLayouts1Binding bind(View rootView) {
        MaterialCardView cardView = (MaterialCardView) rootView;
        // Updating id before every lookup lets the single throw report whichever lookup failed.
        // For example, a null result for guidelineVertical41 leaves id equal to
        // ViewIds.guidelineVertical41.
        int id = ViewIds.guidelineHorizontal16;
        Guideline gh16 = (Guideline) a_2.a(rootView, id);
        if (gh16 != null) {
            id = ViewIds.guidelineHorizontal18;
            Guideline gh18 = (Guideline) a_2.a(rootView, id);
            if (gh18 != null) {
                id = ViewIds.guidelineHorizontal55;
                Guideline gh55 = (Guideline) a_2.a(rootView, id);
                if (gh55 != null) {
                    id = ViewIds.guidelineHorizontal58;
                    Guideline gh58 = (Guideline) a_2.a(rootView, id);
                    if (gh58 != null) {
                        id = ViewIds.guidelineHorizontal62;
                        Guideline gh62 = (Guideline) a_2.a(rootView, id);
                        if (gh62 != null) {
                            id = ViewIds.guidelineHorizontal84;
                            Guideline gh84 = (Guideline) a_2.a(rootView, id);
                            if (gh84 != null) {
                                id = ViewIds.guidelineVertical13;
                                Guideline gv13 = (Guideline) a_2.a(rootView, id);
                                if (gv13 != null) {
                                    id = ViewIds.guidelineVertical41;
                                    Guideline gv41 = (Guideline) a_2.a(rootView, id);
                                    if (gv41 != null) {
                                        id = ViewIds.guidelineVertical46;
                                        Guideline gv46 = (Guideline) a_2.a(rootView, id);
                                        if (gv46 != null) {
                                            id = ViewIds.guidelineVertical62;
                                            Guideline gv62 = (Guideline) a_2.a(rootView, id);
                                            if (gv62 != null) {
                                                id = ViewIds.guidelineVertical75;
                                                Guideline gv75 = (Guideline) a_2.a(rootView, id);
                                                if (gv75 != null) {
                                                    id = ViewIds.guidelineVertical88;
                                                    Guideline gv88 = (Guideline) a_2.a(rootView, id);
                                                    if (gv88 != null) {
                                                        // The background is required just like the
                                                        // guidelines; a null result here stops the chain
                                                        // before any pane is checked.
                                                        id = ViewIds.ivPuzzleBackground;
                                                        ImageView bg = (ImageView) a_2.a(rootView, id);
                                                        if (bg != null) {
                                                            id = ViewIds.svThreeLayouts1BottomEnd;
                                                            StickerView bottomEnd = (StickerView) a_2.a(rootView, id);
                                                            if (bottomEnd != null) {
                                                                id = ViewIds.svThreeLayouts1TopEnd;
                                                                StickerView topEnd = (StickerView) a_2.a(rootView, id);
                                                                if (topEnd != null) {
                                                                    id = ViewIds.svThreeLayouts1TopStart;
                                                                    StickerView topStart = (StickerView) a_2.a(rootView, id);
                                                                    if (topStart != null) {
                                                                        // Reached only after all sixteen non-null checks.
                                                                        // cardView is passed for both the private root field
                                                                        // and the public cardView field.
                                                                        return new ThreeLayouts1Binding(cardView, cardView, gh16, gh18, gh55, gh58,
                                                                                gh62, gh84, gv13, gv41, gv46, gv62, gv75, gv88, bg, bottomEnd, topEnd, topStart);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
