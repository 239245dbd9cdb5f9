/*
 * Holds typed references to every required view of the rewarded-ad dialog layout: title,
 * description, image, close button, get-pro and watch-ad buttons, a shimmer wrapper, a barrier, a
 * spacer and a divider view. inflate builds the layout from its resource and always goes through
 * bind, which resolves the twelve child ids one after another. The first id that finds no view
 * stops the lookups and produces a NullPointerException naming that resource. Otherwise the
 * binding is created with the root cast to FrameLayout, and callers reach views through the public
 * fields and getRoot.
 */
package app.binding;

import app.resources2.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RewardedAdDialogBinding {
  /**
   * The dialog's top-level view; bind requires it to be a FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper view that other views can be constrained against.
   */
  public final Barrier bottomButtonsBarrier;

  public final ConstraintLayout controlsWrapper;

  public final LinearLayout getProButton;

  public final LinearLayout watchRewardedAdButton;

  public final FrameLayout watchRewardedAdTopButton;

  public final ImageView closeButton;

  public final ShimmerFrameLayout getProShimmer;

  public final Space spacer;

  public final TextView rewardedAdDesc;

  public final TextView rewardedAdTitle;

  /**
   * Typed as a plain View because bind applies no cast to it, so any view type under that id is
   * accepted.
   */
  public final View dividerView;

  public final ImageView rewardedAdImage;

  private RewardedAdDialogBinding(FrameLayout rootView,
      Barrier bottomButtonsBarrier, ConstraintLayout controlsWrapper,
      LinearLayout getProButton, LinearLayout watchRewardedAdButton,
      FrameLayout watchRewardedAdTopButton, ImageView closeButton,
      ImageView rewardedAdImage, ShimmerFrameLayout getProShimmer,
      Space spacer, TextView rewardedAdDesc, TextView rewardedAdTitle,
      View dividerView) {
    this.rootView = rootView;
    this.bottomButtonsBarrier = bottomButtonsBarrier;
    this.controlsWrapper = controlsWrapper;
    this.getProButton = getProButton;
    this.watchRewardedAdButton = watchRewardedAdButton;
    this.watchRewardedAdTopButton = watchRewardedAdTopButton;
    this.closeButton = closeButton;
    this.rewardedAdImage = rewardedAdImage;
    this.getProShimmer = getProShimmer;
    this.spacer = spacer;
    this.rewardedAdDesc = rewardedAdDesc;
    this.rewardedAdTitle = rewardedAdTitle;
    this.dividerView = dividerView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static RewardedAdDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view; the addView below does that only on
    // request. parent may therefore be null whenever attachToParent is false.
    View root = inflater.inflate(LayoutIds.be_fragment_rewarded_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardedAdDialogBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      // Lookups run in this fixed order, and id is reassigned before each one so that a failure
      // names the first missing view. For example, if both the close button and the title are
      // absent, the message names the ivCloseDialog resource.
      id = ViewIds.bottomButtonsBarrier;
      Barrier bottomButtonsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsBarrier == null) {
        break missingId;
      }

      // Each cast throws ClassCastException if a view exists under the id but has another type;
      // that failure is separate from the missing-view exception.
      id = ViewIds.clAdsControlsWrapper;
      ConstraintLayout controlsWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = ViewIds.flBtnGetPro;
      LinearLayout getProButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (getProButton == null) {
        break missingId;
      }

      id = ViewIds.flBtnWatchRewardedAd;
      LinearLayout watchRewardedAdButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchRewardedAdButton == null) {
        break missingId;
      }

      id = ViewIds.flBtnWatchRewardedAdTop;
      FrameLayout watchRewardedAdTopButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchRewardedAdTopButton == null) {
        break missingId;
      }

      id = ViewIds.ivCloseDialog;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.ivRewardedAdImage;
      ImageView rewardedAdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardedAdImage == null) {
        break missingId;
      }

      id = ViewIds.sflBtnGetPro;
      ShimmerFrameLayout getProShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (getProShimmer == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.tvRewardedAdDesc;
      TextView rewardedAdDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardedAdDesc == null) {
        break missingId;
      }

      id = ViewIds.tvRewardedAdTitle;
      TextView rewardedAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardedAdTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      // No cast is applied here, so this check fails only when no view at all carries this id.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a wrong root type shows up only
      // when every child exists.
      return new RewardedAdDialogBinding((FrameLayout) rootView, bottomButtonsBarrier,
          controlsWrapper, getProButton, watchRewardedAdButton, watchRewardedAdTopButton,
          closeButton, rewardedAdImage, getProShimmer, spacer, rewardedAdDesc, rewardedAdTitle,
          dividerView);
    }
    // getResourceName turns the numeric id into its full resource name, which is readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
