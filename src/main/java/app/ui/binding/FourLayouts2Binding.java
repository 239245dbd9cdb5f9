/*
 * Gives typed access to the views of one card layout: the card root, ten guidelines, a background
 * image and four sticker views. Callers either use inflate, which builds the layout, may attach it
 * to a parent and then binds it, or hand an existing view tree to bind. bind checks the fifteen
 * child ids in a fixed order and throws at the first one whose result is null. An instance
 * therefore exists only when every child was found, and its final fields keep those references for
 * the binding's lifetime.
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
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private.
 */
public final class FourLayouts2Binding {
  /**
   * Kept private while cardView is public; both refer to the same object, since bind passes the
   * root view for each of them.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Public handle to the root card itself, not to a child; no lookup is made for it.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Each of the ten guideline fields below must be present in the tree, or bind throws before any
   * binding is built.
   */
  @NonNull
  public final Guideline guidelineHorizontal06;

  @NonNull
  public final Guideline guidelineHorizontal64;

  @NonNull
  public final Guideline guidelineHorizontal67;

  @NonNull
  public final Guideline guidelineHorizontal95;

  @NonNull
  public final Guideline guidelineVertical05;

  @NonNull
  public final Guideline guidelineVertical37;

  @NonNull
  public final Guideline guidelineVertical39;

  @NonNull
  public final Guideline guidelineVertical61;

  @NonNull
  public final Guideline guidelineVertical63;

  @NonNull
  public final Guideline guidelineVertical94;

  /**
   * Resolved after all guidelines, so a layout missing both a guideline and this image reports the
   * guideline.
   */
  @NonNull
  public final ImageView ivPuzzleBackground;

  /**
   * The four sticker fields are checked last, in the order declared here, and each is required.
   */
  @NonNull
  public final StickerView svFourLayouts2BottomEnd;

  @NonNull
  public final StickerView svFourLayouts2BottomStart;

  @NonNull
  public final StickerView svFourLayouts2TopEnd;

  @NonNull
  public final StickerView svFourLayouts2TopStart;

  private FourLayouts2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline guidelineHorizontal06,
      @NonNull Guideline guidelineHorizontal64, @NonNull Guideline guidelineHorizontal67,
      @NonNull Guideline guidelineHorizontal95, @NonNull Guideline guidelineVertical05,
      @NonNull Guideline guidelineVertical37, @NonNull Guideline guidelineVertical39,
      @NonNull Guideline guidelineVertical61, @NonNull Guideline guidelineVertical63,
      @NonNull Guideline guidelineVertical94, @NonNull ImageView ivPuzzleBackground,
      @NonNull StickerView svFourLayouts2BottomEnd,
      @NonNull StickerView svFourLayouts2BottomStart, @NonNull StickerView svFourLayouts2TopEnd,
      @NonNull StickerView svFourLayouts2TopStart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guidelineHorizontal06 = guidelineHorizontal06;
    this.guidelineHorizontal64 = guidelineHorizontal64;
    this.guidelineHorizontal67 = guidelineHorizontal67;
    this.guidelineHorizontal95 = guidelineHorizontal95;
    this.guidelineVertical05 = guidelineVertical05;
    this.guidelineVertical37 = guidelineVertical37;
    this.guidelineVertical39 = guidelineVertical39;
    this.guidelineVertical61 = guidelineVertical61;
    this.guidelineVertical63 = guidelineVertical63;
    this.guidelineVertical94 = guidelineVertical94;
    this.ivPuzzleBackground = ivPuzzleBackground;
    this.svFourLayouts2BottomEnd = svFourLayouts2BottomEnd;
    this.svFourLayouts2BottomStart = svFourLayouts2BottomStart;
    this.svFourLayouts2TopEnd = svFourLayouts2TopEnd;
    this.svFourLayouts2TopStart = svFourLayouts2TopStart;
  }

  /**
   * Returns a binding for a freshly built copy of the layout; attachToParent decides whether that
   * copy is also added to parent.
   */
  @NonNull
  public static FourLayouts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, while parent
    // still supplies layout parameters when present.
    View root = inflater.inflate(LayoutIds.mn_cm2_view_four_layouts_2, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child throws only after the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a MaterialCardView; any other type fails the cast with a
   * ClassCastException before a child is looked up.
   */
  @NonNull
  public static FourLayouts2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the child that came back
    // null.
    int id;
    // A break from this labeled block skips the return and lands on the throw below.
    missingId: {
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.guidelineHorizontal06;
      // Every lookup follows this shape: record the id, cast the result, and leave the block if it
      // is null.
      Guideline guidelineHorizontal06 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal06 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal64;
      Guideline guidelineHorizontal64 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal64 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal67;
      Guideline guidelineHorizontal67 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal67 == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal95;
      Guideline guidelineHorizontal95 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineHorizontal95 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical05;
      Guideline guidelineVertical05 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical05 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical37;
      Guideline guidelineVertical37 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical37 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical39;
      Guideline guidelineVertical39 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical39 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical61;
      Guideline guidelineVertical61 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical61 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical63;
      Guideline guidelineVertical63 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical63 == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical94;
      Guideline guidelineVertical94 = (Guideline) n3.a_2.a(rootView, id);
      if (guidelineVertical94 == null) {
        break missingId;
      }

      id = ViewIds.ivPuzzleBackground;
      ImageView ivPuzzleBackground = (ImageView) n3.a_2.a(rootView, id);
      if (ivPuzzleBackground == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts2BottomEnd;
      StickerView svFourLayouts2BottomEnd = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts2BottomEnd == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts2BottomStart;
      StickerView svFourLayouts2BottomStart = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts2BottomStart == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts2TopEnd;
      StickerView svFourLayouts2TopEnd = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts2TopEnd == null) {
        break missingId;
      }

      id = ViewIds.svFourLayouts2TopStart;
      StickerView svFourLayouts2TopStart = (StickerView) n3.a_2.a(rootView, id);
      if (svFourLayouts2TopStart == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null values.
      return new FourLayouts2Binding((MaterialCardView) rootView, cardView, guidelineHorizontal06,
          guidelineHorizontal64, guidelineHorizontal67, guidelineHorizontal95, guidelineVertical05,
          guidelineVertical37, guidelineVertical39, guidelineVertical61, guidelineVertical63,
          guidelineVertical94, ivPuzzleBackground, svFourLayouts2BottomEnd,
          svFourLayouts2BottomStart, svFourLayouts2TopEnd, svFourLayouts2TopStart);
    }
    // Resolves the recorded id into its full resource name, such as package:type/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException with a message, rather than a later null
    // dereference at some call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
