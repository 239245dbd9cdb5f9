/*
 * Finds the child views of the mn_cm2_fragment_edit layout once and keeps them as final fields, so
 * callers can reach them without repeated id lookups. inflate builds the view tree from
 * LayoutIds.mn_cm2_fragment_edit, adds it to the parent if asked, and passes it to bind. bind can
 * also be called directly on a tree inflated somewhere else. bind checks each required id in a
 * fixed order and throws a NullPointerException at the first one that yields null, so an instance
 * exists only when all twelve child fields are non-null. The root view must be a LinearLayout,
 * because bind casts it to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

import org.greenrobot.body_editor.sticker.StickerView;
import org.greenrobot.puzzle.SquarePuzzleView;

/**
 * View binding for the mn_cm2_fragment_edit layout.
 */
public final class FragmentEditBinding {
    /**
     * Private and reachable only through getRoot. It is the same View object that bind received,
     * cast to LinearLayout.
     */
    private final LinearLayout root;
    public final LinearLayout btnSelectBackground;
    public final LinearLayout btnSelectBorder;
    public final LinearLayout btnSelectLayout;
    public final LinearLayout btnSelectSticker;
    public final LinearLayout btnSelectText;
    public final ConstraintLayout clCollageWrapper;
    public final FrameLayout flCustomPuzzleWrapper;
    public final FrameLayout flStickerTopWrapper;
    /**
     * Read from ViewIds.puzzle_view, which is not spelled like the field. Renaming that id in the
     * layout means changing the matching lookup in bind, not a constant named after the field.
     */
    public final SquarePuzzleView puzzleView;
    /**
     * stickerViewStickers and stickerViewText have the same type but are read from different ids,
     * ViewIds.stickerViewStickers and ViewIds.stickerViewText. They are two distinct view objects,
     * so work done on one does not show on the other.
     */
    public final StickerView stickerViewStickers;
    public final StickerView stickerViewText;
    public final TextView tvSticker;

    /**
     * Private, so instances come only from bind or inflate. It stores its arguments unchecked
     * because bind has already rejected every null before calling it.
     */
    private FragmentEditBinding(
            LinearLayout root,
            LinearLayout btnSelectBackground,
            LinearLayout btnSelectBorder,
            LinearLayout btnSelectLayout,
            LinearLayout btnSelectSticker,
            LinearLayout btnSelectText,
            ConstraintLayout clCollageWrapper,
            FrameLayout flCustomPuzzleWrapper,
            FrameLayout flStickerTopWrapper,
            SquarePuzzleView puzzleView,
            StickerView stickerViewStickers,
            StickerView stickerViewText,
            TextView tvSticker
    ) {
        this.root = root;
        this.btnSelectBackground = btnSelectBackground;
        this.btnSelectBorder = btnSelectBorder;
        this.btnSelectLayout = btnSelectLayout;
        this.btnSelectSticker = btnSelectSticker;
        this.btnSelectText = btnSelectText;
        this.clCollageWrapper = clCollageWrapper;
        this.flCustomPuzzleWrapper = flCustomPuzzleWrapper;
        this.flStickerTopWrapper = flStickerTopWrapper;
        this.puzzleView = puzzleView;
        this.stickerViewStickers = stickerViewStickers;
        this.stickerViewText = stickerViewText;
        this.tvSticker = tvSticker;
    }

    /**
     * Returns the LinearLayout that bind was given, which is the top of the bound tree and not a
     * copy.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Precondition: view is the top of an mn_cm2_fragment_edit tree, or any LinearLayout that
     * holds all the ids below. Each id goes through a_2.a, the result is cast to the field's type,
     * and a null result stops bind. Checking halts at the first failure. For example, if both
     * btnSelectBorder and tvSticker are absent, the exception names only btnSelectBorder's
     * resource, because btnSelectBorder is checked second and tvSticker last.
     */
    public static FragmentEditBinding bind(View view) {
        // id is reused for every lookup so that the error branch turns the same number into its
        // resource name with getResourceName.
        int id = ViewIds.btnSelectBackground;
        // A view of another type under this id fails here with a ClassCastException, before the
        // null check runs.
        LinearLayout btnSelectBackground = (LinearLayout) a_2.a(view, id);
        if (btnSelectBackground == null) {
            String resourceName = view.getResources().getResourceName(id);
            // The message carries the id's resource name instead of the raw integer, so a log
            // shows which id the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.btnSelectBorder;
        LinearLayout btnSelectBorder = (LinearLayout) a_2.a(view, id);
        if (btnSelectBorder == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.btnSelectLayout;
        LinearLayout btnSelectLayout = (LinearLayout) a_2.a(view, id);
        if (btnSelectLayout == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.btnSelectSticker;
        LinearLayout btnSelectSticker = (LinearLayout) a_2.a(view, id);
        if (btnSelectSticker == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.btnSelectText;
        LinearLayout btnSelectText = (LinearLayout) a_2.a(view, id);
        if (btnSelectText == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.clCollageWrapper;
        ConstraintLayout clCollageWrapper = (ConstraintLayout) a_2.a(view, id);
        if (clCollageWrapper == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.flCustomPuzzleWrapper;
        FrameLayout flCustomPuzzleWrapper = (FrameLayout) a_2.a(view, id);
        if (flCustomPuzzleWrapper == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.flStickerTopWrapper;
        FrameLayout flStickerTopWrapper = (FrameLayout) a_2.a(view, id);
        if (flStickerTopWrapper == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.puzzle_view;
        SquarePuzzleView puzzleView = (SquarePuzzleView) a_2.a(view, id);
        if (puzzleView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.stickerViewStickers;
        StickerView stickerViewStickers = (StickerView) a_2.a(view, id);
        if (stickerViewStickers == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.stickerViewText;
        StickerView stickerViewText = (StickerView) a_2.a(view, id);
        if (stickerViewText == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        id = ViewIds.tvSticker;
        TextView tvSticker = (TextView) a_2.a(view, id);
        if (tvSticker == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // Reached only after every lookup returned non-null. The root cast runs last, so a root
        // that is not a LinearLayout still fails here even when all children were found.
        return new FragmentEditBinding(
                (LinearLayout) view,
                btnSelectBackground,
                btnSelectBorder,
                btnSelectLayout,
                btnSelectSticker,
                btnSelectText,
                clCollageWrapper,
                flCustomPuzzleWrapper,
                flStickerTopWrapper,
                puzzleView,
                stickerViewStickers,
                stickerViewText,
                tvSticker
        );
    }

    /**
     * false is passed as attachToRoot so that inflate returns the new root rather than parent,
     * while parent still supplies the root's layout parameters. When attachToParent is true,
     * addView is called on parent, so parent must be non-null. When it is false, parent may be
     * null and the caller attaches getRoot later.
     */
    public static FragmentEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mn_cm2_fragment_edit, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the partly bound view stays
            // attached to parent.
            parent.addView(view);
        }
        // Running bind on the fresh root applies the same checks to inflated views as to views
        // passed to bind directly.
        return bind(view);
    }
}
