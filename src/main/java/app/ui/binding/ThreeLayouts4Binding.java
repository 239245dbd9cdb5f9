/*
 * Binds the views of the layout with three StickerView areas. inflate builds the tree from
 * LayoutIds.mn_cm2_view_three_layouts_4 and passes its root to bind. bind casts the root to
 * MaterialCardView and checks each required child id from ViewIds in a fixed order. It then hands
 * them all to the private constructor, which stores them in final fields. bind can also be called
 * on its own with a root inflated elsewhere. A single missing child makes bind throw, so a partly
 * filled instance is never returned.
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
 * A view binding holding the views of the "mn_cm2_view_three_layouts_4.xml" layout.
 */
public final class ThreeLayouts4Binding {
    /**
     * Set from the first constructor argument. bind passes the cast root there, so this field
     * refers to the same object as rootView.
     */
    @NonNull
    private final MaterialCardView cardView;

    /**
     * The object bind received as its root. It is exposed so callers can attach, detach or size
     * the whole card through one reference.
     */
    @NonNull
    public final MaterialCardView rootView;

    /**
     * One field for each guideline id that bind checks. Like every field here, it is non-null
     * after construction, because bind throws before the constructor whenever a lookup yields
     * null.
     */
    @NonNull
    public final Guideline guidelineHorizontal14;

    @NonNull
    public final Guideline guidelineHorizontal24;

    @NonNull
    public final Guideline guidelineHorizontal56;

    @NonNull
    public final Guideline guidelineHorizontal87;

    @NonNull
    public final Guideline guidelineVertical18;

    @NonNull
    public final Guideline guidelineVertical40;

    @NonNull
    public final Guideline guidelineVertical50;

    @NonNull
    public final Guideline guidelineVertical56;

    @NonNull
    public final Guideline guidelineVertical67;

    @NonNull
    public final Guideline guidelineVertical80;

    @NonNull
    public final ImageView ivPuzzleBackground;

    /**
     * The three sticker fields are resolved last in bind, in this order: bottom-start, end,
     * top-start.
     */
    @NonNull
    public final StickerView svThreeLayouts4BottomStart;

    @NonNull
    public final StickerView svThreeLayouts4End;

    @NonNull
    public final StickerView svThreeLayouts4TopStart;

    /**
     * Only stores references and does no checking of its own. bind is its only caller, and it has
     * already null-checked every child argument before calling it.
     */
    private ThreeLayouts4Binding(MaterialCardView cardView,
                                 @NonNull
                                 MaterialCardView rootView,
                                 @NonNull
                                 Guideline guidelineHorizontal14,
                                 @NonNull
                                 Guideline guidelineHorizontal24,
                                 @NonNull
                                 Guideline guidelineHorizontal56,
                                 @NonNull
                                 Guideline guidelineHorizontal87,
                                 @NonNull
                                 Guideline guidelineVertical18,
                                 @NonNull
                                 Guideline guidelineVertical40,
                                 @NonNull
                                 Guideline guidelineVertical50,
                                 @NonNull
                                 Guideline guidelineVertical56,
                                 @NonNull
                                 Guideline guidelineVertical67,
                                 @NonNull
                                 Guideline guidelineVertical80,
                                 @NonNull
                                 ImageView ivPuzzleBackground,
                                 @NonNull
                                 StickerView svThreeLayouts4BottomStart,
                                 @NonNull
                                 StickerView svThreeLayouts4End,
                                 @NonNull
                                 StickerView svThreeLayouts4TopStart) {
        this.cardView = cardView;
        this.rootView = rootView;
        this.guidelineHorizontal14 = guidelineHorizontal14;
        this.guidelineHorizontal24 = guidelineHorizontal24;
        this.guidelineHorizontal56 = guidelineHorizontal56;
        this.guidelineHorizontal87 = guidelineHorizontal87;
        this.guidelineVertical18 = guidelineVertical18;
        this.guidelineVertical40 = guidelineVertical40;
        this.guidelineVertical50 = guidelineVertical50;
        this.guidelineVertical56 = guidelineVertical56;
        this.guidelineVertical67 = guidelineVertical67;
        this.guidelineVertical80 = guidelineVertical80;
        this.ivPuzzleBackground = ivPuzzleBackground;
        this.svThreeLayouts4BottomStart = svThreeLayouts4BottomStart;
        this.svThreeLayouts4End = svThreeLayouts4End;
        this.svThreeLayouts4TopStart = svThreeLayouts4TopStart;
    }

    @NonNull
    public static ThreeLayouts4Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters. With true, LayoutInflater would return the parent rather
        // than the inflated root, and bind would then check the wrong view.
        View root = inflater.inflate(LayoutIds.mn_cm2_view_three_layouts_4, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. With false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the view is attached, so if a child is missing, bind throws while the
        // root is already inside the parent.
        return bind(root);
    }

    @NonNull
    public static ThreeLayouts4Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the first id whose
        // result was null, and the error message reports that id.
        int id;
        // A labeled block that serves as the single error exit. Any null check breaks out of it,
        // which skips the return and falls through to the throw below.
        missingId: {
            // If the root is not a MaterialCardView, this cast throws ClassCastException. A null
            // root passes the cast unchanged.
            MaterialCardView cardView = (MaterialCardView) rootView;
            id = ViewIds.guidelineHorizontal14;
            // Each result is cast before it is null-checked. If a view exists under the id but has
            // another type, the cast fails with ClassCastException instead of the missing-view
            // error.
            Guideline guidelineHorizontal14 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal14 == null) {
                break missingId;
            }
            // Worked case: if the guidelineHorizontal24 lookup returns null, the check above has
            // already passed and id now equals ViewIds.guidelineHorizontal24. The break below then
            // makes the message name that id.
            id = ViewIds.guidelineHorizontal24;
            Guideline guidelineHorizontal24 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal24 == null) {
                break missingId;
            }
            id = ViewIds.guidelineHorizontal56;
            Guideline guidelineHorizontal56 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal56 == null) {
                break missingId;
            }
            id = ViewIds.guidelineHorizontal87;
            Guideline guidelineHorizontal87 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineHorizontal87 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical18;
            Guideline guidelineVertical18 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical18 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical40;
            Guideline guidelineVertical40 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical40 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical50;
            Guideline guidelineVertical50 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical50 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical56;
            Guideline guidelineVertical56 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical56 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical67;
            Guideline guidelineVertical67 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical67 == null) {
                break missingId;
            }
            id = ViewIds.guidelineVertical80;
            Guideline guidelineVertical80 = (Guideline) n3.a_2.a(rootView, id);
            if (guidelineVertical80 == null) {
                break missingId;
            }
            id = ViewIds.ivPuzzleBackground;
            ImageView ivPuzzleBackground = (ImageView) n3.a_2.a(rootView, id);
            if (ivPuzzleBackground == null) {
                break missingId;
            }
            id = ViewIds.svThreeLayouts4BottomStart;
            StickerView svThreeLayouts4BottomStart = (StickerView) n3.a_2.a(rootView, id);
            if (svThreeLayouts4BottomStart == null) {
                break missingId;
            }
            id = ViewIds.svThreeLayouts4End;
            StickerView svThreeLayouts4End = (StickerView) n3.a_2.a(rootView, id);
            if (svThreeLayouts4End == null) {
                break missingId;
            }
            id = ViewIds.svThreeLayouts4TopStart;
            StickerView svThreeLayouts4TopStart = (StickerView) n3.a_2.a(rootView, id);
            if (svThreeLayouts4TopStart == null) {
                break missingId;
            }

            // The root goes in twice, once re-cast and once as cardView, so the private cardView
            // field and the public rootView field hold the same object.
            return new ThreeLayouts4Binding((MaterialCardView) rootView, cardView, guidelineHorizontal14,
                    guidelineHorizontal24, guidelineHorizontal56, guidelineHorizontal87,
                    guidelineVertical18, guidelineVertical40, guidelineVertical50,
                    guidelineVertical56, guidelineVertical67, guidelineVertical80, ivPuzzleBackground,
                    svThreeLayouts4BottomStart, svThreeLayouts4End, svThreeLayouts4TopStart);
        }
        // Turns the numeric id into its package:type/entry resource name so the message is
        // readable. getResourceName throws Resources.NotFoundException itself if the id has no
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
