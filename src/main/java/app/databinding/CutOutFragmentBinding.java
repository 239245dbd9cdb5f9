/*
 * Gives typed access to the cut-out fragment layout: a ConstraintLayout root and seventeen
 * required child views, among them a DrawView, a GestureFrameLayout, an eraser-size Slider and
 * undo and redo images. inflate builds the view tree and hands its root to bind, and bind can also
 * be used on a root inflated elsewhere. bind looks the ids up one after another and stops at the
 * first that is absent, so the exception names only that one view even when several are missing.
 * Only a fully resolved set reaches the private constructor, so every field is non-null once an
 * instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.google.android.material.slider.Slider;

import org.greenrobot.background_remover2.custom.blurview.BgChangerBlurView;
import org.greenrobot.background_remover2.firebaseMlKit.vision.DrawView;

import pl.droidsonroids.gif.GifImageView;

import app.resources4.Layout;
import app.resources4.ResourceIds;

public final class CutOutFragmentBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id clToolbar; the field name differs from the id.
   */
  public final ConstraintLayout toolbar;

  public final DrawView drawView;

  public final FrameLayout drawViewWrapper;

  public final GestureFrameLayout gestureView;

  public final GifImageView gifZoomInOut;

  public final ImageView ivBtnBack;

  public final ImageView ivBtnTutorial;

  public final LinearLayout llBottomControlsWrapper;

  public final LinearLayout llBtnAutoClear;

  public final LinearLayout llBtnManualClear;

  public final LinearLayout llBtnZoom;

  public final LinearLayout llSizeWrapper;

  /**
   * Looked up by id progressMagic; its declared type is BgChangerBlurView.
   */
  public final BgChangerBlurView progressMagic;

  public final ImageView redo;

  public final Slider sliderEraserSize;

  public final TextView tvBtnDone;

  public final ImageView undo;

  /**
   * Arguments are stored in the order received, and bind must pass them in exactly this order.
   * Several neighbours share a type, such as the five LinearLayout parameters, so a swap would
   * still compile but bind the wrong views.
   */
  private CutOutFragmentBinding(ConstraintLayout rootView, ConstraintLayout toolbar,
      DrawView drawView, FrameLayout drawViewWrapper, GestureFrameLayout gestureView,
      GifImageView gifZoomInOut, ImageView ivBtnBack, ImageView ivBtnTutorial,
      LinearLayout llBottomControlsWrapper, LinearLayout llBtnAutoClear,
      LinearLayout llBtnManualClear, LinearLayout llBtnZoom, LinearLayout llSizeWrapper,
      BgChangerBlurView progressMagic, ImageView redo, Slider sliderEraserSize, TextView tvBtnDone,
      ImageView undo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.drawView = drawView;
    this.drawViewWrapper = drawViewWrapper;
    this.gestureView = gestureView;
    this.gifZoomInOut = gifZoomInOut;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnTutorial = ivBtnTutorial;
    this.llBottomControlsWrapper = llBottomControlsWrapper;
    this.llBtnAutoClear = llBtnAutoClear;
    this.llBtnManualClear = llBtnManualClear;
    this.llBtnZoom = llBtnZoom;
    this.llSizeWrapper = llSizeWrapper;
    this.progressMagic = progressMagic;
    this.redo = redo;
    this.sliderEraserSize = sliderEraserSize;
    this.tvBtnDone = tvBtnDone;
    this.undo = undo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached afterwards by addView when
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(Layout.mn_bg_rm2_fragment_cut_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses bind so inflated and externally supplied roots go through the same checks.
    return bind(root);
  }

  @NonNull
  public static CutOutFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step first records its id in id, then looks it up; breaking out on null jumps past the
    // return to the throw below with that id.
    missingId: {
      // Lookup order follows the constructor's parameter order and decides which id is reported
      // when more than one is absent: with both drawView and undo missing, only drawView is named.
      id = ResourceIds.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = ResourceIds.drawView;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = ResourceIds.drawViewWrapper;
      FrameLayout drawViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (drawViewWrapper == null) {
        break missingId;
      }

      id = ResourceIds.gestureView;
      GestureFrameLayout gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = ResourceIds.gifZoomInOut;
      GifImageView gifZoomInOut = ViewBindings.findChildViewById(rootView, id);
      if (gifZoomInOut == null) {
        break missingId;
      }

      id = ResourceIds.ivBtnBack;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = ResourceIds.ivBtnTutorial;
      ImageView ivBtnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnTutorial == null) {
        break missingId;
      }

      id = ResourceIds.llBottomControlsWrapper;
      LinearLayout llBottomControlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControlsWrapper == null) {
        break missingId;
      }

      id = ResourceIds.llBtnAutoClear;
      LinearLayout llBtnAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAutoClear == null) {
        break missingId;
      }

      id = ResourceIds.llBtnManualClear;
      LinearLayout llBtnManualClear = ViewBindings.findChildViewById(rootView, id);
      if (llBtnManualClear == null) {
        break missingId;
      }

      id = ResourceIds.llBtnZoom;
      LinearLayout llBtnZoom = ViewBindings.findChildViewById(rootView, id);
      if (llBtnZoom == null) {
        break missingId;
      }

      id = ResourceIds.llSizeWrapper;
      LinearLayout llSizeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSizeWrapper == null) {
        break missingId;
      }

      id = ResourceIds.progressMagic;
      BgChangerBlurView progressMagic = ViewBindings.findChildViewById(rootView, id);
      if (progressMagic == null) {
        break missingId;
      }

      id = ResourceIds.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = ResourceIds.sliderEraserSize;
      Slider sliderEraserSize = ViewBindings.findChildViewById(rootView, id);
      if (sliderEraserSize == null) {
        break missingId;
      }

      id = ResourceIds.tvBtnDone;
      TextView tvBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDone == null) {
        break missingId;
      }

      id = ResourceIds.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a ConstraintLayout
      // throws ClassCastException here, only after all seventeen lookups succeed.
      return new CutOutFragmentBinding((ConstraintLayout) rootView, clToolbar, drawView,
          drawViewWrapper, gestureView, gifZoomInOut, ivBtnBack, ivBtnTutorial,
          llBottomControlsWrapper, llBtnAutoClear, llBtnManualClear, llBtnZoom, llSizeWrapper,
          progressMagic, redo, sliderEraserSize, tvBtnDone, undo);
    }
    // Turns the numeric id into its resource name for the message, so the failure identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a required view that the root lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
