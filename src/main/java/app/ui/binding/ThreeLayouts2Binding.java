/*
 * Connects the card layout mn_cm2_view_three_layouts_2 to typed fields: eight Guideline
 * references, one background ImageView, three StickerView panes and the root card. inflate builds
 * the tree and calls bind. bind passes each id with the root to a_2.a in a fixed order and
 * constructs an instance only if none returns null. Otherwise it throws a NullPointerException
 * naming the first failing id.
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
 * A returned instance has every guideline, background and pane field non-null, since the
 * constructor is reachable only through the checks in bind.
 */
public final class ThreeLayouts2Binding {
    /**
     * Holds the same card as cardView, because bind passes one root for both.
     */
    private final MaterialCardView rootView;
    public final MaterialCardView cardView;

    public final Guideline guidelineHorizontal06;
    public final Guideline guidelineHorizontal64;
    public final Guideline guidelineHorizontal68;
    public final Guideline guidelineHorizontal94;
    public final Guideline guidelineVertical08;
    public final Guideline guidelineVertical48;
    public final Guideline guidelineVertical50;
    public final Guideline guidelineVertical96;
    /**
     * Bound from ViewIds.ivPuzzleBackground, whose name differs from the field's.
     */
    public final ImageView puzzleBackground;

    /**
     * Panes are checked in the order BottomEnd, Start, TopEnd.
     */
    public final StickerView svThreeLayouts2BottomEnd;
    public final StickerView svThreeLayouts2Start;
    public final StickerView svThreeLayouts2TopEnd;

    /**
     * Parameters are positional, and eight of them share the Guideline type, so the call in bind
     * must keep this exact order.
     */
    private ThreeLayouts2Binding(MaterialCardView rootView, MaterialCardView cardView, Guideline gh06, Guideline gh64,
                                Guideline gh68, Guideline gh94, Guideline gv08, Guideline gv48, Guideline gv50,
                                Guideline gv96, ImageView bg, StickerView bottomEnd, StickerView start, StickerView topEnd) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guidelineHorizontal06 = gh06; this.guidelineHorizontal64 = gh64; this.guidelineHorizontal68 = gh68; this.guidelineHorizontal94 = gh94;
        this.guidelineVertical08 = gv08; this.guidelineVertical48 = gv48; this.guidelineVertical50 = gv50; this.guidelineVertical96 = gv96;
        this.puzzleBackground = bg;
        this.svThreeLayouts2BottomEnd = bottomEnd; this.svThreeLayouts2Start = start; this.svThreeLayouts2TopEnd = topEnd;
    }

    /**
     * Always inflates unattached, then adds the root to parent itself when attachToParent is true.
     * parent must then be non-null.
     */
    public static ThreeLayouts2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mn_cm2_view_three_layouts_2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Casting the root first means a non-MaterialCardView root fails with ClassCastException
     * before any child is checked.
     */
    public static ThreeLayouts2Binding bind(View rootView) {
        MaterialCardView cardView = (MaterialCardView) rootView;
        // id tracks the current lookup, so a null result for, say, guidelineVertical48 leaves id
        // set to ViewIds.guidelineVertical48 for the message.
        int id = ViewIds.guidelineHorizontal06;
        Guideline gh06 = (Guideline) a_2.a(rootView, id);
        if (gh06 != null) {
            id = ViewIds.guidelineHorizontal64;
            Guideline gh64 = (Guideline) a_2.a(rootView, id);
            if (gh64 != null) {
                id = ViewIds.guidelineHorizontal68;
                Guideline gh68 = (Guideline) a_2.a(rootView, id);
                if (gh68 != null) {
                    id = ViewIds.guidelineHorizontal94;
                    Guideline gh94 = (Guideline) a_2.a(rootView, id);
                    if (gh94 != null) {
                        id = ViewIds.guidelineVertical08;
                        Guideline gv08 = (Guideline) a_2.a(rootView, id);
                        if (gv08 != null) {
                            id = ViewIds.guidelineVertical48;
                            Guideline gv48 = (Guideline) a_2.a(rootView, id);
                            if (gv48 != null) {
                                id = ViewIds.guidelineVertical50;
                                Guideline gv50 = (Guideline) a_2.a(rootView, id);
                                if (gv50 != null) {
                                    id = ViewIds.guidelineVertical96;
                                    Guideline gv96 = (Guideline) a_2.a(rootView, id);
                                    if (gv96 != null) {
                                        id = ViewIds.ivPuzzleBackground;
                                        ImageView bg = (ImageView) a_2.a(rootView, id);
                                        if (bg != null) {
                                            id = ViewIds.svThreeLayouts2BottomEnd;
                                            StickerView bottomEnd = (StickerView) a_2.a(rootView, id);
                                            if (bottomEnd != null) {
                                                id = ViewIds.svThreeLayouts2Start;
                                                StickerView start = (StickerView) a_2.a(rootView, id);
                                                if (start != null) {
                                                    id = ViewIds.svThreeLayouts2TopEnd;
                                                    StickerView topEnd = (StickerView) a_2.a(rootView, id);
                                                    if (topEnd != null) {
                                                        // Reached only when all twelve children were found.
                                                        // cardView fills both root slots.
                                                        return new ThreeLayouts2Binding(cardView, cardView, gh06, gh64, gh68, gh94,
                                                                gv08, gv48, gv50, gv96, bg, bottomEnd, start, topEnd);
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
