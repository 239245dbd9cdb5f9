/*
 * Wraps a layout whose root is a MaterialCardView and holds seventeen views taken from it by id:
 * twelve Guideline views, one ImageView and four StickerView instances. A caller either calls
 * inflate, which builds the root from a layout resource and passes it to bind, or passes an
 * existing root straight to bind. bind tries the ids in a fixed order and stops at the first one
 * that yields null, throwing with that id's resource name. A binding that is returned therefore
 * has every field set. cardView is the field callers use to reach the root.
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
import n3.a_2;

public final class FourLayoutsBinding {
  /**
   * Same object as cardView: bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Each of the twelve Guideline fields comes from its own id in bind, horizontal ones first and
   * then vertical ones. Because bind throws on any null, none of them is null once a binding
   * exists.
   */
  @NonNull
  public final Guideline horizontalGuideline13;

  @NonNull
  public final Guideline horizontalGuideline23;

  @NonNull
  public final Guideline horizontalGuideline54;

  @NonNull
  public final Guideline horizontalGuideline64;

  @NonNull
  public final Guideline horizontalGuideline88;

  @NonNull
  public final Guideline verticalGuideline09;

  @NonNull
  public final Guideline verticalGuideline27;

  @NonNull
  public final Guideline verticalGuideline30;

  @NonNull
  public final Guideline verticalGuideline31;

  @NonNull
  public final Guideline verticalGuideline67;

  @NonNull
  public final Guideline verticalGuideline70;

  @NonNull
  public final Guideline verticalGuideline92;

  @NonNull
  public final ImageView puzzleBackground;

  /**
   * The four StickerView fields are checked last in bind, after the ImageView. So if a guideline
   * and a sticker view are both absent, the error names the guideline.
   */
  @NonNull
  public final StickerView bottomEndSticker;

  @NonNull
  public final StickerView bottomStartSticker;

  @NonNull
  public final StickerView centerSticker;

  @NonNull
  public final StickerView topStartSticker;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null promise on
   * every field; the argument order follows the lookup order in bind.
   */
  private FourLayoutsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline horizontalGuideline13,
      @NonNull Guideline horizontalGuideline23, @NonNull Guideline horizontalGuideline54,
      @NonNull Guideline horizontalGuideline64, @NonNull Guideline horizontalGuideline88,
      @NonNull Guideline verticalGuideline09, @NonNull Guideline verticalGuideline27,
      @NonNull Guideline verticalGuideline30, @NonNull Guideline verticalGuideline31,
      @NonNull Guideline verticalGuideline67, @NonNull Guideline verticalGuideline70,
      @NonNull Guideline verticalGuideline92, @NonNull ImageView puzzleBackground,
      @NonNull StickerView bottomEndSticker, @NonNull StickerView bottomStartSticker,
      @NonNull StickerView centerSticker, @NonNull StickerView topStartSticker) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.horizontalGuideline13 = horizontalGuideline13;
    this.horizontalGuideline23 = horizontalGuideline23;
    this.horizontalGuideline54 = horizontalGuideline54;
    this.horizontalGuideline64 = horizontalGuideline64;
    this.horizontalGuideline88 = horizontalGuideline88;
    this.verticalGuideline09 = verticalGuideline09;
    this.verticalGuideline27 = verticalGuideline27;
    this.verticalGuideline30 = verticalGuideline30;
    this.verticalGuideline31 = verticalGuideline31;
    this.verticalGuideline67 = verticalGuideline67;
    this.verticalGuideline70 = verticalGuideline70;
    this.verticalGuideline92 = verticalGuideline92;
    this.puzzleBackground = puzzleBackground;
    this.bottomEndSticker = bottomEndSticker;
    this.bottomStartSticker = bottomStartSticker;
    this.centerSticker = centerSticker;
    this.topStartSticker = topStartSticker;
  }

  /**
   * Inflates with attachToParent fixed to false, so the inflater uses parent only for layout
   * parameters, then adds the root itself when asked. A true flag therefore needs a non-null
   * parent. The new root always goes through bind, so a layout lacking any expected id fails here
   * too.
   */
  @NonNull
  public static FourLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mn_cm2_view_four_layouts_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourLayoutsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a break it still names the view that was
    // null, which is what the error message reports.
    int id;
    // Labelled block that gives every failed lookup a single exit: each null check breaks out to
    // the shared throw below instead of repeating it.
    missingId: {
      // The cast comes before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than with the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.guidelineHorizontal13;
      // Each step assigns id first, then casts the returned view. A view of another type throws
      // ClassCastException here, while a null result passes the cast and is caught by the check
      // below.
      Guideline horizontalGuideline13 = (Guideline) a_2.a(rootView, id);
      if (horizontalGuideline13 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal23;
      Guideline horizontalGuideline23 = (Guideline) a_2.a(rootView, id);
      if (horizontalGuideline23 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal54;
      Guideline horizontalGuideline54 = (Guideline) a_2.a(rootView, id);
      if (horizontalGuideline54 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal64;
      Guideline horizontalGuideline64 = (Guideline) a_2.a(rootView, id);
      if (horizontalGuideline64 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal88;
      Guideline horizontalGuideline88 = (Guideline) a_2.a(rootView, id);
      if (horizontalGuideline88 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical09;
      Guideline verticalGuideline09 = (Guideline) a_2.a(rootView, id);
      if (verticalGuideline09 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical27;
      Guideline verticalGuideline27 = (Guideline) a_2.a(rootView, id);
      if (verticalGuideline27 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical30;
      Guideline verticalGuideline30 = (Guideline) a_2.a(rootView, id);
      if (verticalGuideline30 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical31;
      Guideline verticalGuideline31 = (Guideline) a_2.a(rootView, id);
      if (verticalGuideline31 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical67;
      Guideline verticalGuideline67 = (Guideline) a_2.a(rootView, id);
      if (verticalGuideline67 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical70;
      Guideline verticalGuideline70 = (Guideline) a_2.a(rootView, id);
      if (verticalGuideline70 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical92;
      Guideline verticalGuideline92 = (Guideline) a_2.a(rootView, id);
      if (verticalGuideline92 == null) {
        break missingId;
      }

      id = ViewIds.ivPuzzleBackground;
      ImageView puzzleBackground = (ImageView) a_2.a(rootView, id);
      if (puzzleBackground == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts1BottomEnd;
      StickerView bottomEndSticker = (StickerView) a_2.a(rootView, id);
      if (bottomEndSticker == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts1BottomStart;
      StickerView bottomStartSticker = (StickerView) a_2.a(rootView, id);
      if (bottomStartSticker == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts1Center;
      StickerView centerSticker = (StickerView) a_2.a(rootView, id);
      if (centerSticker == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts1TopStart;
      StickerView topStartSticker = (StickerView) a_2.a(rootView, id);
      if (topStartSticker == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast root fills both the
      // private root and cardView.
      return new FourLayoutsBinding(cardView, cardView, horizontalGuideline13,
          horizontalGuideline23, horizontalGuideline54, horizontalGuideline64, horizontalGuideline88,
          verticalGuideline09, verticalGuideline27, verticalGuideline30, verticalGuideline31,
          verticalGuideline67, verticalGuideline70, verticalGuideline92, puzzleBackground,
          bottomEndSticker, bottomStartSticker, centerSticker, topStartSticker);
    }
    // Example: if guidelineHorizontal13 is found but guidelineHorizontal23 is null, id still holds
    // guidelineHorizontal23. getResourceName turns it into its package:type/entry name, and the
    // message reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind. Only the first
    // missing id in lookup order is reported, since the later ids are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
