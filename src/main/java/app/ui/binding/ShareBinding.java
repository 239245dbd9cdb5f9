/*
 * Binds a LinearLayout root to one ImageView and five LinearLayout children, each found by its own
 * id. inflate builds the root from a layout resource and calls bind. bind checks the six ids in
 * order and throws naming the first one that yields null, so a returned binding has all fields
 * non-null. getRoot returns the root that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

public final class ShareBinding {
  /**
   * The view passed to bind, cast to LinearLayout; this is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultCollage;

  @NonNull
  public final LinearLayout shareFacebook;

  @NonNull
  public final LinearLayout shareInstagram;

  @NonNull
  public final LinearLayout shareOther;

  @NonNull
  public final LinearLayout shareWhatsapp;

  @NonNull
  public final LinearLayout shareX;

  private ShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultCollage,
      @NonNull LinearLayout shareFacebook, @NonNull LinearLayout shareInstagram,
      @NonNull LinearLayout shareOther, @NonNull LinearLayout shareWhatsapp,
      @NonNull LinearLayout shareX) {
    this.rootView = rootView;
    this.resultCollage = resultCollage;
    this.shareFacebook = shareFacebook;
    this.shareInstagram = shareInstagram;
    this.shareOther = shareOther;
    this.shareWhatsapp = shareWhatsapp;
    this.shareX = shareX;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout parameters. The root is
    // added to parent afterwards when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.mn_cm2_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked first, then the five LinearLayout ids in order. This order
      // decides which id the error reports when several are absent.
      id = ViewIds.ivResultCollage;
      ImageView resultCollage = (ImageView) a_2.a(rootView, id);
      if (resultCollage == null) {
        break missingId;
      }

      id = ViewIds.llShareFacebook;
      LinearLayout shareFacebook = (LinearLayout) a_2.a(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = ViewIds.llShareInstagram;
      LinearLayout shareInstagram = (LinearLayout) a_2.a(rootView, id);
      if (shareInstagram == null) {
        break missingId;
      }

      id = ViewIds.llShareOther;
      LinearLayout shareOther = (LinearLayout) a_2.a(rootView, id);
      if (shareOther == null) {
        break missingId;
      }

      id = ViewIds.llShareWhatsapp;
      LinearLayout shareWhatsapp = (LinearLayout) a_2.a(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      id = ViewIds.llShareX;
      LinearLayout shareX = (LinearLayout) a_2.a(rootView, id);
      if (shareX == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new ShareBinding((LinearLayout) rootView, resultCollage, shareFacebook, shareInstagram,
          shareOther, shareWhatsapp, shareX);
    }
    // Example: if llShareOther yields null, the three lookups before it have succeeded,
    // llShareWhatsapp and llShareX are never tried, and the message names llShareOther.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
