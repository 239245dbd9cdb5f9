/*
 * Binds the card layout that holds four sticker views, one of them centred, together with fifteen
 * guidelines and a background image. The flow matches the other bindings. inflate builds the
 * layout and may add it to a parent before passing its root to bind, or a caller can pass an
 * existing tree to bind. bind resolves twenty children in a fixed order and stops with a
 * NullPointerException at the first one whose result is null. A returned binding therefore always
 * holds non-null references for every field. Those fields are final and never reassigned.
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
 * The constructor is private, so the static methods are the only way to get an instance.
 */
public final class FourLayouts3Binding {
  /**
   * Same object as cardView; bind hands the root view to both parameters.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The card root exposed to callers; it is the inflated root, not a child found by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * The first of fifteen guideline fields; eight horizontal ones come before seven vertical ones,
   * and bind checks them in that order.
   */
  @NonNull
  public final Guideline guidelineHorizontal18;

  @NonNull
  public final Guideline guidelineHorizontal23;

  @NonNull
  public final Guideline guidelineHorizontal30;

  @NonNull
  public final Guideline guidelineHorizontal56;

  @NonNull
  public final Guideline guidelineHorizontal60;

  @NonNull
  public final Guideline guidelineHorizontal72;

  @NonNull
  public final Guideline guidelineHorizontal77;

  @NonNull
  public final Guideline guidelineHorizontal84;

  /**
   * Vertical guidelines start here and are looked up only after all eight horizontal ones succeed.
   */
  @NonNull
  public final Guideline guidelineVertical03;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical29;

  @NonNull
  public final Guideline guidelineVertical31;

  @NonNull
  public final Guideline guidelineVertical74;

  @NonNull
  public final Guideline guidelineVertical75;

  @NonNull
  public final Guideline guidelineVertical94;

  /**
   * Required like every other field; the background image is checked after the last guideline.
   */
  @NonNull
  public final ImageView ivPuzzleBackground;

  /**
   * Sticker views are resolved last, so a failure here means every guideline and the background
   * were already found.
   */
  @NonNull
  public final StickerView svFourLayouts3BottomEnd;

  @NonNull
  public final StickerView svFourLayouts3BottomStart;

  /**
   * Unlike the corner stickers, this one is named for the centre; bind requires it like the rest.
   */
  @NonNull
  public final StickerView svFourLayouts3Center;

  @NonNull
  public final StickerView svFourLayouts3TopStart;

  /**
   * Assigns fields only and performs no checks of its own; callers must pass views already tested
   * for null, which bind guarantees.
   */
  private FourLayouts3Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline guidelineHorizontal18,
      @NonNull Guideline guidelineHorizontal23, @NonNull Guideline guidelineHorizontal30,
      @NonNull Guideline guidelineHorizontal56, @NonNull Guideline guidelineHorizontal60,
      @NonNull Guideline guidelineHorizontal72, @NonNull Guideline guidelineHorizontal77,
      @NonNull Guideline guidelineHorizontal84, @NonNull Guideline guidelineVertical03,
      @NonNull Guideline guidelineVertical10, @NonNull Guideline guidelineVertical29,
      @NonNull Guideline guidelineVertical31, @NonNull Guideline guidelineVertical74,
      @NonNull Guideline guidelineVertical75, @NonNull Guideline guidelineVertical94,
      @NonNull ImageView ivPuzzleBackground, @NonNull StickerView svFourLayouts3BottomEnd,
      @NonNull StickerView svFourLayouts3BottomStart, @NonNull StickerView svFourLayouts3Center,
      @NonNull StickerView svFourLayouts3TopStart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guidelineHorizontal18 = guidelineHorizontal18;
    this.guidelineHorizontal23 = guidelineHorizontal23;
    this.guidelineHorizontal30 = guidelineHorizontal30;
    this.guidelineHorizontal56 = guidelineHorizontal56;
    this.guidelineHorizontal60 = guidelineHorizontal60;
    this.guidelineHorizontal72 = guidelineHorizontal72;
    this.guidelineHorizontal77 = guidelineHorizontal77;
    this.guidelineHorizontal84 = guidelineHorizontal84;
    this.guidelineVertical03 = guidelineVertical03;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical29 = guidelineVertical29;
    this.guidelineVertical31 = guidelineVertical31;
    this.guidelineVertical74 = guidelineVertical74;
    this.guidelineVertical75 = guidelineVertical75;
    this.guidelineVertical94 = guidelineVertical94;
    this.ivPuzzleBackground = ivPuzzleBackground;
    this.svFourLayouts3BottomEnd = svFourLayouts3BottomEnd;
    this.svFourLayouts3BottomStart = svFourLayouts3BottomStart;
    this.svFourLayouts3Center = svFourLayouts3Center;
    this.svFourLayouts3TopStart = svFourLayouts3TopStart;
  }

  /**
   * Builds this layout from its resource and returns the binding; the new root is added to parent
   * only when attachToParent is true.
   */
  @NonNull
  public static FourLayouts3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the new root instead of parent, while parent still
    // supplies layout parameters when given.
    View root = inflater.inflate(LayoutIds.mn_cm2_view_four_layouts_3, parent, false);
    // A true flag with a null parent fails at addView, so callers asking for attachment must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attach happens first, so if binding throws the root stays added to parent.
    return bind(root);
  }

  /**
   * Turns an existing tree whose root is a MaterialCardView into a binding; a root of another type
   * throws ClassCastException at the first cast.
   */
  @NonNull
  public static FourLayouts3Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block can report which id failed.
    int id;
    // Any break jumps here to the end of the block, skipping the constructor call.
    missingId: {
      // The root is also the cardView field, so no lookup is needed for it.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.guidelineHorizontal18;
      // The same pattern repeats for all twenty children: set id, cast the result, and break if it
      // is null.
      Guideline guidelineHorizontal18 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal18 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal23;
      Guideline guidelineHorizontal23 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal23 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal30;
      Guideline guidelineHorizontal30 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal30 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal56;
      Guideline guidelineHorizontal56 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal56 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal60;
      Guideline guidelineHorizontal60 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal60 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal72;
      Guideline guidelineHorizontal72 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal72 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal77;
      Guideline guidelineHorizontal77 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal77 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal84;
      Guideline guidelineHorizontal84 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal84 == null) {
        break missingId;
      }

      // First of the vertical guidelines; any failure before here means a horizontal one was
      // missing.
      id = ViewIds.guidelineVertical03;
      Guideline guidelineVertical03 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical03 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical10;
      Guideline guidelineVertical10 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical10 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical29;
      Guideline guidelineVertical29 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical29 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical31;
      Guideline guidelineVertical31 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical31 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical74;
      Guideline guidelineVertical74 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical74 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical75;
      Guideline guidelineVertical75 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical75 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical94;
      Guideline guidelineVertical94 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical94 == null) {
        break missingId;
      }

      // The background image is checked between the guidelines and the sticker views.
      id = ViewIds.ivPuzzleBackground;
      ImageView ivPuzzleBackground = (ImageView) n3.a_2.a(rootView, id);
      if (ivPuzzleBackground == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts3BottomEnd;
      StickerView svFourLayouts3BottomEnd = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts3BottomEnd == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts3BottomStart;
      StickerView svFourLayouts3BottomStart = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts3BottomStart == null) {
        break missingId;
      }

      // The centre sticker is checked between the bottom start and top start stickers, following
      // the declared field order.
      id = ViewIds.svFourLayouts3Center;
      StickerView svFourLayouts3Center = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts3Center == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts3TopStart;
      StickerView svFourLayouts3TopStart = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts3TopStart == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned values; the root is cast again for the
      // private rootView parameter.
      return new FourLayouts3Binding((MaterialCardView) rootView, cardView,
          guidelineHorizontal18, guidelineHorizontal23, guidelineHorizontal30,
          guidelineHorizontal56, guidelineHorizontal60, guidelineHorizontal72,
          guidelineHorizontal77, guidelineHorizontal84, guidelineVertical03, guidelineVertical10,
          guidelineVertical29, guidelineVertical31, guidelineVertical74, guidelineVertical75,
          guidelineVertical94, ivPuzzleBackground, svFourLayouts3BottomEnd,
          svFourLayouts3BottomStart, svFourLayouts3Center, svFourLayouts3TopStart);
    }
    // Converts the last recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete tree stops here with an exception naming the first missing child, instead of
    // yielding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
