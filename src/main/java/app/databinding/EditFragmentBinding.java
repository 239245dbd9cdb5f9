/*
 * Gives typed fields for the edit fragment layout: a ConstraintLayout root and twenty required
 * child views, including three RecyclerViews, a PhotoEditorVieww, a brightness Slider and the
 * toolbar and bottom-bar controls. inflate builds the tree and forwards its root to bind, the only
 * caller of the private constructor. bind walks the ids in a fixed sequence, stops at the first
 * that cannot be found and throws with its resource name, so a binding either has all twenty views
 * or does not exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import org.greenrobot.background_remover2.textutil.PhotoEditorVieww;

import app.resources4.Layout;
import app.resources4.ResourceIds;

public final class EditFragmentBinding {
  /**
   * Held privately and exposed only through getRoot; mainDialog is a distinct child found by id,
   * not the root.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout bottomBar;

  public final ConstraintLayout clGradientListWrapper;

  public final ConstraintLayout clToolbar;

  /**
   * Several ids use underscores (frame_main, frame_main_final, img_main, main_dialog,
   * photo_editor_view, seek_brightness) while their fields use camel case; search by the id name
   * when tracing a field back to the layout.
   */
  public final RelativeLayout frameMain;

  public final RelativeLayout frameMainFinal;

  public final ImageView imgMain;

  public final ImageView ivBtnBack;

  public final ImageView ivBtnBackToList;

  public final LinearLayout llBtnBackground;

  public final LinearLayout llBtnOpacity;

  public final LinearLayout llBtnSticker;

  public final LinearLayout llBtnText;

  public final ConstraintLayout mainDialog;

  public final PhotoEditorVieww photoEditorView;

  public final ConstraintLayout relBottom;

  public final RecyclerView rvBackgroundList;

  public final RecyclerView rvGradientBackgroundList;

  public final RecyclerView rvStickerList;

  public final Slider seekBrightness;

  public final TextView tvBtnDone;

  /**
   * Parameters are assigned one to one, and bind must supply them in this order. Neighbours repeat
   * types, such as three RecyclerViews in a row and four llBtn LinearLayouts in a row, so a
   * swapped argument still compiles but binds the wrong view.
   */
  private EditFragmentBinding(ConstraintLayout rootView, LinearLayout bottomBar,
      ConstraintLayout clGradientListWrapper, ConstraintLayout clToolbar, RelativeLayout frameMain,
      RelativeLayout frameMainFinal, ImageView imgMain, ImageView ivBtnBack,
      ImageView ivBtnBackToList, LinearLayout llBtnBackground, LinearLayout llBtnOpacity,
      LinearLayout llBtnSticker, LinearLayout llBtnText, ConstraintLayout mainDialog,
      PhotoEditorVieww photoEditorView, ConstraintLayout relBottom, RecyclerView rvBackgroundList,
      RecyclerView rvGradientBackgroundList, RecyclerView rvStickerList, Slider seekBrightness,
      TextView tvBtnDone) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clGradientListWrapper = clGradientListWrapper;
    this.clToolbar = clToolbar;
    this.frameMain = frameMain;
    this.frameMainFinal = frameMainFinal;
    this.imgMain = imgMain;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnBackToList = ivBtnBackToList;
    this.llBtnBackground = llBtnBackground;
    this.llBtnOpacity = llBtnOpacity;
    this.llBtnSticker = llBtnSticker;
    this.llBtnText = llBtnText;
    this.mainDialog = mainDialog;
    this.photoEditorView = photoEditorView;
    this.relBottom = relBottom;
    this.rvBackgroundList = rvBackgroundList;
    this.rvGradientBackgroundList = rvGradientBackgroundList;
    this.rvStickerList = rvStickerList;
    this.seekBrightness = seekBrightness;
    this.tvBtnDone = tvBtnDone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; with attachToParent true, addView below
    // requires parent to be non-null.
    View root = inflater.inflate(Layout.mn_bg_rm2_fragment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates the lookups to bind so both entry points share the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static EditFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step writes its id before the lookup, so the value in id when the block is left is
    // exactly the id that failed.
    missingId: {
      // Order matters only for errors: if both bottomBar and tvBtnDone are absent, bottomBar is
      // checked first and is the only one reported.
      id = ResourceIds.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ResourceIds.clGradientListWrapper;
      ConstraintLayout clGradientListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clGradientListWrapper == null) {
        break missingId;
      }

      // Uses the same ResourceIds.clToolbar as the cut-out layout, but the lookup runs under this
      // rootView only, so it returns this layout's toolbar.
      id = ResourceIds.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = ResourceIds.frame_main;
      RelativeLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = ResourceIds.frame_main_final;
      RelativeLayout frameMainFinal = ViewBindings.findChildViewById(rootView, id);
      if (frameMainFinal == null) {
        break missingId;
      }

      id = ResourceIds.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = ResourceIds.ivBtnBack;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = ResourceIds.ivBtnBackToList;
      ImageView ivBtnBackToList = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBackToList == null) {
        break missingId;
      }

      id = ResourceIds.llBtnBackground;
      LinearLayout llBtnBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBackground == null) {
        break missingId;
      }

      id = ResourceIds.llBtnOpacity;
      LinearLayout llBtnOpacity = ViewBindings.findChildViewById(rootView, id);
      if (llBtnOpacity == null) {
        break missingId;
      }

      id = ResourceIds.llBtnSticker;
      LinearLayout llBtnSticker = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSticker == null) {
        break missingId;
      }

      id = ResourceIds.llBtnText;
      LinearLayout llBtnText = ViewBindings.findChildViewById(rootView, id);
      if (llBtnText == null) {
        break missingId;
      }

      id = ResourceIds.main_dialog;
      ConstraintLayout mainDialog = ViewBindings.findChildViewById(rootView, id);
      if (mainDialog == null) {
        break missingId;
      }

      id = ResourceIds.photo_editor_view;
      PhotoEditorVieww photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = ResourceIds.relBottom;
      ConstraintLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      // The three RecyclerViews are looked up back to back and share one type, so only their ids
      // tell them apart.
      id = ResourceIds.rvBackgroundList;
      RecyclerView rvBackgroundList = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundList == null) {
        break missingId;
      }

      id = ResourceIds.rvGradientBackgroundList;
      RecyclerView rvGradientBackgroundList = ViewBindings.findChildViewById(rootView, id);
      if (rvGradientBackgroundList == null) {
        break missingId;
      }

      id = ResourceIds.rvStickerList;
      RecyclerView rvStickerList = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerList == null) {
        break missingId;
      }

      id = ResourceIds.seek_brightness;
      Slider seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = ResourceIds.tvBtnDone;
      TextView tvBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDone == null) {
        break missingId;
      }

      // The root is cast, not looked up; only after all twenty lookups succeed can a
      // non-ConstraintLayout root fail here with ClassCastException.
      return new EditFragmentBinding((ConstraintLayout) rootView, bottomBar,
          clGradientListWrapper, clToolbar, frameMain, frameMainFinal, imgMain, ivBtnBack,
          ivBtnBackToList, llBtnBackground, llBtnOpacity, llBtnSticker, llBtnText, mainDialog,
          photoEditorView, relBottom, rvBackgroundList, rvGradientBackgroundList, rvStickerList,
          seekBrightness, tvBtnDone);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view absent from the root; nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
