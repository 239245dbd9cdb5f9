/*
 * Binds a card layout with four sticker views, named bottom start, centre, end and top start, as
 * well as fourteen guidelines and a background image. Callers go through inflate, which builds the
 * layout and may attach it to a parent before binding, or through bind with a tree they already
 * hold. bind checks nineteen children in a set order and throws at the first one that comes back
 * null. It builds the binding only after every check has passed. All fields are final, so a
 * binding stays tied to the tree it was made from.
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
 * Instances come only from bind, which inflate also calls, because the constructor is private.
 */
public final class FourLayouts4Binding {
  /**
   * Shares its object with cardView; bind hands the root view to both.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Public reference to the root card; it is taken from the root itself rather than looked up.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Fourteen guideline fields follow, eight horizontal then six vertical; bind checks them in that
   * order and needs every one.
   */
  @NonNull
  public final Guideline guidelineHorizontal04;

  @NonNull
  public final Guideline guidelineHorizontal10;

  @NonNull
  public final Guideline guidelineHorizontal25;

  @NonNull
  public final Guideline guidelineHorizontal39;

  @NonNull
  public final Guideline guidelineHorizontal41;

  @NonNull
  public final Guideline guidelineHorizontal72;

  @NonNull
  public final Guideline guidelineHorizontal77;

  @NonNull
  public final Guideline guidelineHorizontal89;

  /**
   * The vertical guidelines are looked up only after all horizontal ones are found.
   */
  @NonNull
  public final Guideline guidelineVertical13;

  @NonNull
  public final Guideline guidelineVertical37;

  @NonNull
  public final Guideline guidelineVertical38;

  @NonNull
  public final Guideline guidelineVertical62;

  @NonNull
  public final Guideline guidelineVertical63;

  @NonNull
  public final Guideline guidelineVertical87;

  /**
   * Required background image, resolved after the last guideline and before any sticker view.
   */
  @NonNull
  public final ImageView ivPuzzleBackground;

  /**
   * The four sticker fields are the last children checked; a missing one is reported only after
   * the guidelines and background passed.
   */
  @NonNull
  public final StickerView svFourLayouts4BottomStart;

  @NonNull
  public final StickerView svFourLayouts4Center;

  /**
   * Named only for the end side, unlike its neighbours, but bind treats it the same as the others.
   */
  @NonNull
  public final StickerView svFourLayouts4End;

  @NonNull
  public final StickerView svFourLayouts4TopStart;

  private FourLayouts4Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline guidelineHorizontal04,
      @NonNull Guideline guidelineHorizontal10, @NonNull Guideline guidelineHorizontal25,
      @NonNull Guideline guidelineHorizontal39, @NonNull Guideline guidelineHorizontal41,
      @NonNull Guideline guidelineHorizontal72, @NonNull Guideline guidelineHorizontal77,
      @NonNull Guideline guidelineHorizontal89, @NonNull Guideline guidelineVertical13,
      @NonNull Guideline guidelineVertical37, @NonNull Guideline guidelineVertical38,
      @NonNull Guideline guidelineVertical62, @NonNull Guideline guidelineVertical63,
      @NonNull Guideline guidelineVertical87, @NonNull ImageView ivPuzzleBackground,
      @NonNull StickerView svFourLayouts4BottomStart, @NonNull StickerView svFourLayouts4Center,
      @NonNull StickerView svFourLayouts4End, @NonNull StickerView svFourLayouts4TopStart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guidelineHorizontal04 = guidelineHorizontal04;
    this.guidelineHorizontal10 = guidelineHorizontal10;
    this.guidelineHorizontal25 = guidelineHorizontal25;
    this.guidelineHorizontal39 = guidelineHorizontal39;
    this.guidelineHorizontal41 = guidelineHorizontal41;
    this.guidelineHorizontal72 = guidelineHorizontal72;
    this.guidelineHorizontal77 = guidelineHorizontal77;
    this.guidelineHorizontal89 = guidelineHorizontal89;
    this.guidelineVertical13 = guidelineVertical13;
    this.guidelineVertical37 = guidelineVertical37;
    this.guidelineVertical38 = guidelineVertical38;
    this.guidelineVertical62 = guidelineVertical62;
    this.guidelineVertical63 = guidelineVertical63;
    this.guidelineVertical87 = guidelineVertical87;
    this.ivPuzzleBackground = ivPuzzleBackground;
    this.svFourLayouts4BottomStart = svFourLayouts4BottomStart;
    this.svFourLayouts4Center = svFourLayouts4Center;
    this.svFourLayouts4End = svFourLayouts4End;
    this.svFourLayouts4TopStart = svFourLayouts4TopStart;
  }

  /**
   * Builds this layout and returns its binding; attachToParent decides whether the new root is
   * also added to parent.
   */
  @NonNull
  public static FourLayouts4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, so bind gets the card rather than
    // parent; parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.mn_cm2_view_four_layouts_4, parent, false);
    // Attachment needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a binding failure leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a MaterialCardView; any other root type throws ClassCastException
   * before a child is checked.
   */
  @NonNull
  public static FourLayouts4Binding bind(@NonNull View rootView) {
    // Holds the id of each lookup in turn; on a break it identifies the first child that came back
    // null.
    int id;
    // A break leaves this block for the throw after it, so the constructor runs only when no break
    // happened.
    missingId: {
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.guidelineHorizontal04;
      // This step repeats for all nineteen children: set id, cast the result to its field type,
      // and break on null.
      Guideline guidelineHorizontal04 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal04 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal10;
      Guideline guidelineHorizontal10 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal10 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal25;
      Guideline guidelineHorizontal25 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal25 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal39;
      Guideline guidelineHorizontal39 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal39 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal41;
      Guideline guidelineHorizontal41 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal41 == null) {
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

      id = ViewIds.guidelineHorizontal89;
      Guideline guidelineHorizontal89 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal89 == null) {
        break missingId;
      }

      // First vertical guideline; reaching here means all eight horizontal ones were found.
      id = ViewIds.guidelineVertical13;
      Guideline guidelineVertical13 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical13 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical37;
      Guideline guidelineVertical37 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical37 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical38;
      Guideline guidelineVertical38 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical38 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical62;
      Guideline guidelineVertical62 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical62 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical63;
      Guideline guidelineVertical63 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical63 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical87;
      Guideline guidelineVertical87 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical87 == null) {
        break missingId;
      }

      // Checked after the fourteen guidelines and before the four sticker views.
      id = ViewIds.ivPuzzleBackground;
      ImageView ivPuzzleBackground = (ImageView) n3.a_2.a(rootView, id);
      if (ivPuzzleBackground == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts4BottomStart;
      StickerView svFourLayouts4BottomStart = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts4BottomStart == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts4Center;
      StickerView svFourLayouts4Center = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts4Center == null) {
        break missingId;
      }

      // The end sticker is looked up before the top start sticker, which comes last.
      id = ViewIds.svFourLayouts4End;
      StickerView svFourLayouts4End = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts4End == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts4TopStart;
      StickerView svFourLayouts4TopStart = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts4TopStart == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the root appears twice, once as rootView and once
      // as cardView.
      return new FourLayouts4Binding((MaterialCardView) rootView, cardView,
          guidelineHorizontal04, guidelineHorizontal10, guidelineHorizontal25,
          guidelineHorizontal39, guidelineHorizontal41, guidelineHorizontal72,
          guidelineHorizontal77, guidelineHorizontal89, guidelineVertical13, guidelineVertical37,
          guidelineVertical38, guidelineVertical62, guidelineVertical63, guidelineVertical87,
          ivPuzzleBackground, svFourLayouts4BottomStart, svFourLayouts4Center, svFourLayouts4End,
          svFourLayouts4TopStart);
    }
    // Looks up the full resource name of the failing id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops with an exception naming the missing child instead of returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
