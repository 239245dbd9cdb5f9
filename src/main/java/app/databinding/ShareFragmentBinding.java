/*
 * Binds the share screen's ConstraintLayout root to its eleven required children: image views, a
 * GIF view, two linear layouts, a Lottie animation view and a nested ConstraintLayout. inflate
 * creates the hierarchy detached so bind receives the layout's root, and attaches it to parent
 * only when asked. bind looks the children up in declaration order and constructs the binding only
 * once all are found. The first missing id ends the search with an exception carrying its resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import pl.droidsonroids.gif.GifImageView;

import app.resources4.Layout;
import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ShareFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final GifImageView ivReturnHome;

  @NonNull
  public final LinearLayout llImageSavedText;

  @NonNull
  public final LinearLayoutCompat llShareOptions;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView rlFacebook;

  @NonNull
  public final ImageView rlInstagram;

  @NonNull
  public final ImageView rlShare;

  @NonNull
  public final ImageView rlWhatsapp;

  @NonNull
  public final ConstraintLayout shareToolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field below is set
   * exactly once to a found view.
   */
  private ShareFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSave,
      @NonNull ImageView ivBtnBack, @NonNull GifImageView ivReturnHome,
      @NonNull LinearLayout llImageSavedText, @NonNull LinearLayoutCompat llShareOptions,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView rlFacebook,
      @NonNull ImageView rlInstagram, @NonNull ImageView rlShare, @NonNull ImageView rlWhatsapp,
      @NonNull ConstraintLayout shareToolbar) {
    this.rootView = rootView;
    this.imgSave = imgSave;
    this.ivBtnBack = ivBtnBack;
    this.ivReturnHome = ivReturnHome;
    this.llImageSavedText = llImageSavedText;
    this.llShareOptions = llShareOptions;
    this.lottieView = lottieView;
    this.rlFacebook = rlFacebook;
    this.rlInstagram = rlInstagram;
    this.rlShare = rlShare;
    this.rlWhatsapp = rlWhatsapp;
    this.shareToolbar = shareToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.mn_bg_rm2_fragment_share, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // findChildViewById searches the children of rootView and their descendants and returns the
    // first match in child order. rootView's own id is never matched, and a rootView that is not a
    // ViewGroup yields null for every id.
    missingId: {
      id = ResourceIds.img_save;
      ImageView imgSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = ResourceIds.ivBtnBack;
      ImageView ivBtnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = ResourceIds.ivReturnHome;
      // The cast runs before the null check: a view with this id that is not a GifImageView throws
      // ClassCastException, which bind does not turn into the missing-view message.
      GifImageView ivReturnHome = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReturnHome == null) {
        break missingId;
      }

      id = ResourceIds.llImageSavedText;
      LinearLayout llImageSavedText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImageSavedText == null) {
        break missingId;
      }

      id = ResourceIds.llShareOptions;
      LinearLayoutCompat llShareOptions = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llShareOptions == null) {
        break missingId;
      }

      id = ResourceIds.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = ResourceIds.rl_facebook;
      ImageView rlFacebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      // The field rlInstagram is filled from ResourceIds.rl_intagram, and shareToolbar below from
      // shareToolbarCL, so searching the ids by field name will not find these two.
      id = ResourceIds.rl_intagram;
      ImageView rlInstagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rlInstagram == null) {
        break missingId;
      }

      id = ResourceIds.rl_share;
      ImageView rlShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = ResourceIds.rl_whatsapp;
      ImageView rlWhatsapp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rlWhatsapp == null) {
        break missingId;
      }

      id = ResourceIds.shareToolbarCL;
      ConstraintLayout shareToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareToolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws after all children were
      // found.
      return new ShareFragmentBinding((ConstraintLayout) rootView, imgSave, ivBtnBack, ivReturnHome,
          llImageSavedText, llShareOptions, lottieView, rlFacebook, rlInstagram, rlShare,
          rlWhatsapp, shareToolbar);
    }
    // getResourceName throws Resources.NotFoundException if id has no name, and that exception
    // would then propagate instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
