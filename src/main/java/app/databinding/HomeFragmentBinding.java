/*
 * Binds the home fragment layout: a ConstraintLayout root with camera and gallery LinearLayout
 * buttons, their wrapper and a subtitle TextView. inflate produces the tree and passes it to bind.
 * bind resolves the four ids in order and throws at the first missing one, so a built binding
 * holds no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout;
import app.resources4.ResourceIds;

public final class HomeFragmentBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout llBtnCamera;

  public final LinearLayout llBtnGallery;

  public final LinearLayout llPhotoSourceBtnWrapper;

  public final TextView tvPhotoSourceSubtitle;

  private HomeFragmentBinding(ConstraintLayout rootView, LinearLayout llBtnCamera,
      LinearLayout llBtnGallery, LinearLayout llPhotoSourceBtnWrapper,
      TextView tvPhotoSourceSubtitle) {
    this.rootView = rootView;
    this.llBtnCamera = llBtnCamera;
    this.llBtnGallery = llBtnGallery;
    this.llPhotoSourceBtnWrapper = llPhotoSourceBtnWrapper;
    this.tvPhotoSourceSubtitle = tvPhotoSourceSubtitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params; the addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(Layout.mn_bg_rm2_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to that view.
    missingId: {
      id = ResourceIds.llBtnCamera;
      LinearLayout llBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCamera == null) {
        break missingId;
      }

      id = ResourceIds.llBtnGallery;
      LinearLayout llBtnGallery = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGallery == null) {
        break missingId;
      }

      id = ResourceIds.llPhotoSourceBtnWrapper;
      LinearLayout llPhotoSourceBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSourceBtnWrapper == null) {
        break missingId;
      }

      id = ResourceIds.tvPhotoSourceSubtitle;
      TextView tvPhotoSourceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSourceSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; another root type throws
      // ClassCastException here after all four lookups pass.
      return new HomeFragmentBinding((ConstraintLayout) rootView, llBtnCamera, llBtnGallery,
          llPhotoSourceBtnWrapper, tvPhotoSourceSubtitle);
    }
    // For example, a layout lacking only tvPhotoSourceSubtitle leaves that id here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
