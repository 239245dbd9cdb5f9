/*
 * Binds a LinearLayout root to twenty-one views found by id: nine FrameLayouts, two ImageViews,
 * one RecyclerView and nine plain Views. inflate builds the root from a layout resource and passes
 * it to bind. bind tries the ids in a fixed order and throws naming the first one that yields
 * null, so a returned binding has every field non-null. getRoot gives callers the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

public final class StickerSelectDialogBinding {
  /**
   * The root passed to bind, cast to LinearLayout only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine FrameLayout fields are resolved first in bind, in the order they are declared here.
   */
  @NonNull
  public final FrameLayout stickerAnimeEyes;

  @NonNull
  public final FrameLayout stickerCatsWhisker;

  @NonNull
  public final FrameLayout stickerEars;

  @NonNull
  public final FrameLayout stickerEyeGlasses;

  @NonNull
  public final FrameLayout stickerFlowers;

  @NonNull
  public final FrameLayout stickerHeart;

  @NonNull
  public final FrameLayout stickerLove;

  @NonNull
  public final FrameLayout stickerRibbon;

  @NonNull
  public final FrameLayout stickerUnicorn;

  /**
   * btnClose and btnDone are read as ImageView. A view of another type under ivBtnClose or
   * ivBtnDone makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDone;

  /**
   * Resolved from rvStickerList. This class only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView stickerList;

  /**
   * The nine plain View fields are looked up last. Each is typed only as View, so no cast can fail
   * for them and a null result is their only failure.
   */
  @NonNull
  public final View selectedStickerAnimeEyes;

  @NonNull
  public final View selectedStickerCatsWhisker;

  @NonNull
  public final View selectedStickerEars;

  @NonNull
  public final View selectedStickerEyeGlasses;

  @NonNull
  public final View selectedStickerFlowers;

  @NonNull
  public final View selectedStickerHeart;

  @NonNull
  public final View selectedStickerLove;

  @NonNull
  public final View selectedStickerRibbon;

  @NonNull
  public final View selectedStickerUnicorn;

  /**
   * Private, so bind is the only source of instances. The argument order matches the lookup order
   * in bind, group by group.
   */
  private StickerSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout stickerAnimeEyes, @NonNull FrameLayout stickerCatsWhisker,
      @NonNull FrameLayout stickerEars, @NonNull FrameLayout stickerEyeGlasses,
      @NonNull FrameLayout stickerFlowers, @NonNull FrameLayout stickerHeart,
      @NonNull FrameLayout stickerLove, @NonNull FrameLayout stickerRibbon,
      @NonNull FrameLayout stickerUnicorn, @NonNull ImageView btnClose,
      @NonNull ImageView btnDone, @NonNull RecyclerView stickerList,
      @NonNull View selectedStickerAnimeEyes, @NonNull View selectedStickerCatsWhisker,
      @NonNull View selectedStickerEars, @NonNull View selectedStickerEyeGlasses,
      @NonNull View selectedStickerFlowers, @NonNull View selectedStickerHeart,
      @NonNull View selectedStickerLove, @NonNull View selectedStickerRibbon,
      @NonNull View selectedStickerUnicorn) {
    this.rootView = rootView;
    this.stickerAnimeEyes = stickerAnimeEyes;
    this.stickerCatsWhisker = stickerCatsWhisker;
    this.stickerEars = stickerEars;
    this.stickerEyeGlasses = stickerEyeGlasses;
    this.stickerFlowers = stickerFlowers;
    this.stickerHeart = stickerHeart;
    this.stickerLove = stickerLove;
    this.stickerRibbon = stickerRibbon;
    this.stickerUnicorn = stickerUnicorn;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.stickerList = stickerList;
    this.selectedStickerAnimeEyes = selectedStickerAnimeEyes;
    this.selectedStickerCatsWhisker = selectedStickerCatsWhisker;
    this.selectedStickerEars = selectedStickerEars;
    this.selectedStickerEyeGlasses = selectedStickerEyeGlasses;
    this.selectedStickerFlowers = selectedStickerFlowers;
    this.selectedStickerHeart = selectedStickerHeart;
    this.selectedStickerLove = selectedStickerLove;
    this.selectedStickerRibbon = selectedStickerRibbon;
    this.selectedStickerUnicorn = selectedStickerUnicorn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added to parent afterwards only when asked. A true
    // flag therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.mn_cm2_fragment_select_sticker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerSelectDialogBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup and read only after a break, where it names the view that was
    // null.
    int id;
    // Labelled block that gives all twenty-one null checks one exit to the shared throw after the
    // block.
    missingId: {
      id = ViewIds.flStickerAnimeEyes;
      // Each FrameLayout lookup is cast before the null check. A null passes the cast and is
      // caught by the check, while a view of the wrong type throws ClassCastException here.
      FrameLayout stickerAnimeEyes = (FrameLayout) a_2.a(rootView, id);
      if (stickerAnimeEyes == null) {
        break missingId;
      }

      id = ViewIds.flStickerCatsWhisker;
      FrameLayout stickerCatsWhisker = (FrameLayout) a_2.a(rootView, id);
      if (stickerCatsWhisker == null) {
        break missingId;
      }

      id = ViewIds.flStickerEars;
      FrameLayout stickerEars = (FrameLayout) a_2.a(rootView, id);
      if (stickerEars == null) {
        break missingId;
      }

      id = ViewIds.flStickerEyeGlasses;
      FrameLayout stickerEyeGlasses = (FrameLayout) a_2.a(rootView, id);
      if (stickerEyeGlasses == null) {
        break missingId;
      }

      id = ViewIds.flStickerFlowers;
      FrameLayout stickerFlowers = (FrameLayout) a_2.a(rootView, id);
      if (stickerFlowers == null) {
        break missingId;
      }

      id = ViewIds.flStickerHeart;
      FrameLayout stickerHeart = (FrameLayout) a_2.a(rootView, id);
      if (stickerHeart == null) {
        break missingId;
      }

      id = ViewIds.flStickerLove;
      FrameLayout stickerLove = (FrameLayout) a_2.a(rootView, id);
      if (stickerLove == null) {
        break missingId;
      }

      id = ViewIds.flStickerRibbon;
      FrameLayout stickerRibbon = (FrameLayout) a_2.a(rootView, id);
      if (stickerRibbon == null) {
        break missingId;
      }

      id = ViewIds.flStickerUnicorn;
      FrameLayout stickerUnicorn = (FrameLayout) a_2.a(rootView, id);
      if (stickerUnicorn == null) {
        break missingId;
      }

      id = ViewIds.ivBtnClose;
      ImageView btnClose = (ImageView) a_2.a(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.ivBtnDone;
      ImageView btnDone = (ImageView) a_2.a(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = ViewIds.rvStickerList;
      // The RecyclerView is the twelfth lookup, so if it yields null, none of the nine plain View
      // lookups after it are attempted.
      RecyclerView stickerList = (RecyclerView) a_2.a(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerAnimeEyes;
      View selectedStickerAnimeEyes = a_2.a(rootView, id);
      if (selectedStickerAnimeEyes == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerCatsWhisker;
      View selectedStickerCatsWhisker = a_2.a(rootView, id);
      if (selectedStickerCatsWhisker == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerEars;
      View selectedStickerEars = a_2.a(rootView, id);
      if (selectedStickerEars == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerEyeGlasses;
      View selectedStickerEyeGlasses = a_2.a(rootView, id);
      if (selectedStickerEyeGlasses == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerFlowers;
      View selectedStickerFlowers = a_2.a(rootView, id);
      if (selectedStickerFlowers == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerHeart;
      View selectedStickerHeart = a_2.a(rootView, id);
      if (selectedStickerHeart == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerLove;
      View selectedStickerLove = a_2.a(rootView, id);
      if (selectedStickerLove == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerRibbon;
      View selectedStickerRibbon = a_2.a(rootView, id);
      if (selectedStickerRibbon == null) {
        break missingId;
      }

      id = ViewIds.viewSelectedStickerUnicorn;
      View selectedStickerUnicorn = a_2.a(rootView, id);
      if (selectedStickerUnicorn == null) {
        break missingId;
      }

      // Reached only if all twenty-one lookups returned non-null. The root is cast to LinearLayout
      // here, so a root of another type fails only after every child was found.
      return new StickerSelectDialogBinding((LinearLayout) rootView, stickerAnimeEyes,
          stickerCatsWhisker, stickerEars, stickerEyeGlasses, stickerFlowers, stickerHeart,
          stickerLove, stickerRibbon, stickerUnicorn, btnClose, btnDone, stickerList,
          selectedStickerAnimeEyes, selectedStickerCatsWhisker, selectedStickerEars,
          selectedStickerEyeGlasses, selectedStickerFlowers, selectedStickerHeart,
          selectedStickerLove, selectedStickerRibbon, selectedStickerUnicorn);
    }
    // Example: if the first three FrameLayout lookups succeed but flStickerEyeGlasses yields null,
    // id holds flStickerEyeGlasses. getResourceName turns it into its package:type/entry name, the
    // message becomes Missing required view with ID: plus that name, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
