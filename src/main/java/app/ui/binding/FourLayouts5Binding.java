/*
 * Connects the card layout mn_cm2_view_four_layouts_5 to typed fields: sixteen Guideline
 * references, one background ImageView, four StickerView panes and the root card itself. inflate
 * builds the view tree from that layout and passes it to bind. bind checks each required child in
 * a fixed order and only then calls the private constructor, so every Guideline, ImageView and
 * StickerView field of a returned instance is non-null. When a_2.a returns null for any id, bind
 * throws a NullPointerException naming that id's resource, and no instance is created. Instances
 * hold only final references and keep no other state.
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
 * Holds references only. It never creates or changes views itself, so one instance can be kept for
 * as long as its root card is in use.
 */
public final class FourLayouts5Binding {
    /**
     * bind passes the same card as both rootView and cardView, so these two fields always point at
     * one object.
     */
    private final MaterialCardView rootView;
    public final MaterialCardView cardView;

    /**
     * The eight horizontal and eight vertical guidelines are all required: bind refuses to build
     * an instance if any one of them is absent.
     */
    public final Guideline guidelineHorizontal16;
    public final Guideline guidelineHorizontal22;
    public final Guideline guidelineHorizontal51;
    public final Guideline guidelineHorizontal57;
    public final Guideline guidelineHorizontal61;
    public final Guideline guidelineHorizontal64;
    public final Guideline guidelineHorizontal91;
    public final Guideline guidelineHorizontal94;
    public final Guideline guidelineVertical11;
    public final Guideline guidelineVertical38;
    public final Guideline guidelineVertical39;
    public final Guideline guidelineVertical51;
    public final Guideline guidelineVertical59;
    public final Guideline guidelineVertical68;
    public final Guideline guidelineVertical87;
    public final Guideline guidelineVertical88;
    /**
     * Filled from ViewIds.ivPuzzleBackground, so the field name and the id name differ by the "iv"
     * prefix.
     */
    public final ImageView puzzleBackground;

    /**
     * The four StickerView panes are the last lookups in bind, so a missing pane is reported only
     * after all sixteen guidelines and the background were found.
     */
    public final StickerView svFourLayouts5BottomStart;
    public final StickerView svFourLayouts5End;
    public final StickerView svFourLayouts5TopEnd;
    public final StickerView svFourLayouts5TopStart;

    /**
     * Assignment is purely positional, and sixteen parameters share the Guideline type. Swapping
     * two of them at the call in bind still compiles but wires the wrong guideline to a field, so
     * the call order must mirror this parameter list.
     */
    private FourLayouts5Binding(MaterialCardView rootView, MaterialCardView cardView, Guideline gh16, Guideline gh22,
                               Guideline gh51, Guideline gh57, Guideline gh61, Guideline gh64, Guideline gh91,
                               Guideline gh94, Guideline gv11, Guideline gv38, Guideline gv39, Guideline gv51,
                               Guideline gv59, Guideline gv68, Guideline gv87, Guideline gv88, ImageView bg,
                               StickerView bottomStart, StickerView end, StickerView topEnd, StickerView topStart) {
        this.rootView = rootView;
        this.cardView = cardView;
        guidelineHorizontal16 = gh16; guidelineHorizontal22 = gh22; guidelineHorizontal51 = gh51; guidelineHorizontal57 = gh57;
        guidelineHorizontal61 = gh61; guidelineHorizontal64 = gh64; guidelineHorizontal91 = gh91; guidelineHorizontal94 = gh94;
        guidelineVertical11 = gv11; guidelineVertical38 = gv38; guidelineVertical39 = gv39; guidelineVertical51 = gv51;
        guidelineVertical59 = gv59; guidelineVertical68 = gv68; guidelineVertical87 = gv87; guidelineVertical88 = gv88;
        puzzleBackground = bg;
        svFourLayouts5BottomStart = bottomStart; svFourLayouts5End = end; svFourLayouts5TopEnd = topEnd; svFourLayouts5TopStart = topStart;
    }

    /**
     * The layout is always inflated unattached. When attachToParent is true, the root is then
     * added to parent as a separate step before bind runs, so bind always sees the full tree
     * either way.
     */
    public static FourLayouts5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the root itself, while a non-null
        // parent still lets it build layout params for the root. If parent is null, the root gets
        // no params from a parent.
        View root = inflater.inflate(LayoutIds.mn_cm2_view_four_layouts_5, parent, false);
        // parent must be non-null whenever attachToParent is true, or this call fails before bind
        // runs.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast on the first line fails with ClassCastException unless the root is a
     * MaterialCardView. Each child id is then passed with the root to a_2.a, and a null result
     * drops out of the nested ifs to the throw at the end.
     */
    public static FourLayouts5Binding bind(View rootView) {
        MaterialCardView cardView = (MaterialCardView) rootView;
        // id is reassigned just before each lookup, so at the throw it always names the lookup
        // that failed. For example, if guidelineHorizontal16 and guidelineHorizontal22 are found
        // but guidelineHorizontal51 is not, id is ViewIds.guidelineHorizontal51, and the message
        // ends with that resource's name.
        int id = ViewIds.guidelineHorizontal16;
        // Each cast assumes the id belongs to a view of that class. A view of another class under
        // the same id gives ClassCastException rather than the missing-view message.
        Guideline gh16 = (Guideline) a_2.a(rootView, id);
        if (gh16 != null) {
            id = ViewIds.guidelineHorizontal22;
            Guideline gh22 = (Guideline) a_2.a(rootView, id);
            if (gh22 != null) {
                id = ViewIds.guidelineHorizontal51;
                Guideline gh51 = (Guideline) a_2.a(rootView, id);
                if (gh51 != null) {
                    id = ViewIds.guidelineHorizontal57;
                    Guideline gh57 = (Guideline) a_2.a(rootView, id);
                    if (gh57 != null) {
                        id = ViewIds.guidelineHorizontal61;
                        Guideline gh61 = (Guideline) a_2.a(rootView, id);
                        if (gh61 != null) {
                            id = ViewIds.guidelineHorizontal64;
                            Guideline gh64 = (Guideline) a_2.a(rootView, id);
                            if (gh64 != null) {
                                id = ViewIds.guidelineHorizontal91;
                                Guideline gh91 = (Guideline) a_2.a(rootView, id);
                                if (gh91 != null) {
                                    id = ViewIds.guidelineHorizontal94;
                                    Guideline gh94 = (Guideline) a_2.a(rootView, id);
                                    if (gh94 != null) {
                                        id = ViewIds.guidelineVertical11;
                                        Guideline gv11 = (Guideline) a_2.a(rootView, id);
                                        if (gv11 != null) {
                                            id = ViewIds.guidelineVertical38;
                                            Guideline gv38 = (Guideline) a_2.a(rootView, id);
                                            if (gv38 != null) {
                                                id = ViewIds.guidelineVertical39;
                                                Guideline gv39 = (Guideline) a_2.a(rootView, id);
                                                if (gv39 != null) {
                                                    id = ViewIds.guidelineVertical51;
                                                    Guideline gv51 = (Guideline) a_2.a(rootView, id);
                                                    if (gv51 != null) {
                                                        id = ViewIds.guidelineVertical59;
                                                        Guideline gv59 = (Guideline) a_2.a(rootView, id);
                                                        if (gv59 != null) {
                                                            id = ViewIds.guidelineVertical68;
                                                            Guideline gv68 = (Guideline) a_2.a(rootView, id);
                                                            if (gv68 != null) {
                                                                id = ViewIds.guidelineVertical87;
                                                                Guideline gv87 = (Guideline) a_2.a(rootView, id);
                                                                if (gv87 != null) {
                                                                    id = ViewIds.guidelineVertical88;
                                                                    Guideline gv88 = (Guideline) a_2.a(rootView, id);
                                                                    if (gv88 != null) {
                                                                        // The background id is shared by name with the other
                                                                        // layouts' bindings. This code only requires the id
                                                                        // to be present in this tree.
                                                                        id = ViewIds.ivPuzzleBackground;
                                                                        ImageView bg = (ImageView) a_2.a(rootView, id);
                                                                        if (bg != null) {
                                                                            // The panes are checked in the order BottomStart,
                                                                            // End, TopEnd, TopStart, which also sets which one
                                                                            // is reported when several are missing.
                                                                            id = ViewIds.svFourLayouts5BottomStart;
                                                                            StickerView bottomStart = (StickerView) a_2.a(rootView, id);
                                                                            if (bottomStart != null) {
                                                                                id = ViewIds.svFourLayouts5End;
                                                                                StickerView end = (StickerView) a_2.a(rootView, id);
                                                                                if (end != null) {
                                                                                    id = ViewIds.svFourLayouts5TopEnd;
                                                                                    StickerView topEnd = (StickerView) a_2.a(rootView, id);
                                                                                    if (topEnd != null) {
                                                                                        id = ViewIds.svFourLayouts5TopStart;
                                                                                        StickerView topStart = (StickerView) a_2.a(rootView, id);
                                                                                        if (topStart != null) {
                                                                                            // The return is reached only when all twenty-one
                                                                                            // checks above passed. cardView fills both the
                                                                                            // private root slot and the public cardView field.
                                                                                            return new FourLayouts5Binding(cardView, cardView, gh16, gh22, gh51, gh57, gh61, gh64,
                                                                                                    gh91, gh94, gv11, gv38, gv39, gv51, gv59, gv68, gv87, gv88,
                                                                                                    bg, bottomStart, end, topEnd, topStart);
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
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
