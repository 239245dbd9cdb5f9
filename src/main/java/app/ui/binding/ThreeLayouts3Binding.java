/*
 * Connects the card layout mn_cm2_view_three_layouts_3 to typed fields: eight Guideline
 * references, one background ImageView, three StickerView panes and the root card. inflate builds
 * the tree and calls bind. bind passes each id with the root to a_2.a in a fixed order and creates
 * an instance only when every result is non-null. Otherwise it throws a NullPointerException
 * naming the first id that returned null.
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
 * The private constructor is called only from bind after all checks pass, so no returned instance
 * has a null child field.
 */
public final class ThreeLayouts3Binding {
    /**
     * Always holds the same object as cardView.
     */
    private final MaterialCardView rootView;
    public final MaterialCardView cardView;

    public final Guideline guidelineHorizontal13;
    public final Guideline guidelineHorizontal50;
    public final Guideline guidelineHorizontal52;
    public final Guideline guidelineHorizontal87;
    public final Guideline guidelineVertical05;
    public final Guideline guidelineVertical55;
    public final Guideline guidelineVertical57;
    public final Guideline guidelineVertical96;
    /**
     * Bound from ViewIds.ivPuzzleBackground, not an id named after the field.
     */
    public final ImageView puzzleBackground;

    /**
     * Panes are checked in the order BottomStart, End, TopStart.
     */
    public final StickerView svThreeLayouts3BottomStart;
    public final StickerView svThreeLayouts3End;
    public final StickerView svThreeLayouts3TopStart;

    /**
     * Assignment is by position, and eight parameters share the Guideline type, so a reordered
     * call still compiles but mislabels guidelines.
     */
    private ThreeLayouts3Binding(MaterialCardView rootView, MaterialCardView cardView, Guideline gh13, Guideline gh50,
                                Guideline gh52, Guideline gh87, Guideline gv05, Guideline gv55, Guideline gv57,
                                Guideline gv96, ImageView bg, StickerView bottomStart, StickerView end, StickerView topStart) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guidelineHorizontal13 = gh13; this.guidelineHorizontal50 = gh50; this.guidelineHorizontal52 = gh52; this.guidelineHorizontal87 = gh87;
        this.guidelineVertical05 = gv05; this.guidelineVertical55 = gv55; this.guidelineVertical57 = gv57; this.guidelineVertical96 = gv96;
        this.puzzleBackground = bg;
        this.svThreeLayouts3BottomStart = bottomStart; this.svThreeLayouts3End = end; this.svThreeLayouts3TopStart = topStart;
    }

    /**
     * Inflates unattached and adds the root to parent only when attachToParent is true. A null
     * parent with a true flag fails at addView.
     */
    public static ThreeLayouts3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mn_cm2_view_three_layouts_3, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * A root that is not a MaterialCardView fails at the cast before any lookup.
     */
    public static ThreeLayouts3Binding bind(View rootView) {
        MaterialCardView cardView = (MaterialCardView) rootView;
        // id is set before each lookup. If guidelineHorizontal52 comes back null, for example, id
        // is ViewIds.guidelineHorizontal52 when the throw runs.
        int id = ViewIds.guidelineHorizontal13;
        Guideline gh13 = (Guideline) a_2.a(rootView, id);
        if (gh13 != null) {
            id = ViewIds.guidelineHorizontal50;
            Guideline gh50 = (Guideline) a_2.a(rootView, id);
            if (gh50 != null) {
                id = ViewIds.guidelineHorizontal52;
                Guideline gh52 = (Guideline) a_2.a(rootView, id);
                if (gh52 != null) {
                    id = ViewIds.guidelineHorizontal87;
                    Guideline gh87 = (Guideline) a_2.a(rootView, id);
                    if (gh87 != null) {
                        id = ViewIds.guidelineVertical05;
                        Guideline gv05 = (Guideline) a_2.a(rootView, id);
                        if (gv05 != null) {
                            id = ViewIds.guidelineVertical55;
                            Guideline gv55 = (Guideline) a_2.a(rootView, id);
                            if (gv55 != null) {
                                id = ViewIds.guidelineVertical57;
                                Guideline gv57 = (Guideline) a_2.a(rootView, id);
                                if (gv57 != null) {
                                    id = ViewIds.guidelineVertical96;
                                    Guideline gv96 = (Guideline) a_2.a(rootView, id);
                                    if (gv96 != null) {
                                        id = ViewIds.ivPuzzleBackground;
                                        ImageView bg = (ImageView) a_2.a(rootView, id);
                                        if (bg != null) {
                                            id = ViewIds.svThreeLayouts3BottomStart;
                                            StickerView bottomStart = (StickerView) a_2.a(rootView, id);
                                            if (bottomStart != null) {
                                                id = ViewIds.svThreeLayouts3End;
                                                StickerView end = (StickerView) a_2.a(rootView, id);
                                                if (end != null) {
                                                    id = ViewIds.svThreeLayouts3TopStart;
                                                    StickerView topStart = (StickerView) a_2.a(rootView, id);
                                                    if (topStart != null) {
                                                        // Reached only after all twelve checks succeed.
                                                        // cardView is passed for both the root field and the
                                                        // public cardView field.
                                                        return new ThreeLayouts3Binding(cardView, cardView, gh13, gh50, gh52, gh87,
                                                                gv05, gv55, gv57, gv96, bg, bottomStart, end, topStart);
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
