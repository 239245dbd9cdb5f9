/*
 * Binds the cut-out process dialog layout, whose root is a FrameLayout, to four required children:
 * two ImageViews and two TextViews. inflate produces the tree and passes its root to bind. bind
 * resolves ivRewarded, ivSelectedImage, tvBtnEdit and tvBtnSave in that order and throws naming
 * the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout;
import app.resources4.ResourceIds;

public final class CutOutProcessDialogBinding {
  private final FrameLayout rootView;

  public final ImageView ivRewarded;

  public final ImageView ivSelectedImage;

  public final TextView tvBtnEdit;

  public final TextView tvBtnSave;

  private CutOutProcessDialogBinding(FrameLayout rootView, ImageView ivRewarded,
      ImageView ivSelectedImage, TextView tvBtnEdit, TextView tvBtnSave) {
    this.rootView = rootView;
    this.ivRewarded = ivRewarded;
    this.ivSelectedImage = ivSelectedImage;
    this.tvBtnEdit = tvBtnEdit;
    this.tvBtnSave = tvBtnSave;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutOutProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(Layout.mn_bg_rm2_fragment_cut_out_process_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutOutProcessDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Exiting the labelled block on a null lookup skips the constructor call, so no half-filled
    // binding can be returned.
    missingId: {
      id = ResourceIds.ivRewarded;
      ImageView ivRewarded = ViewBindings.findChildViewById(rootView, id);
      if (ivRewarded == null) {
        break missingId;
      }

      id = ResourceIds.ivSelectedImage;
      ImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      id = ResourceIds.tvBtnEdit;
      TextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      id = ResourceIds.tvBtnSave;
      TextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      // The root is cast, not checked: a root other than a FrameLayout throws ClassCastException
      // here after all four lookups pass.
      return new CutOutProcessDialogBinding((FrameLayout) rootView, ivRewarded, ivSelectedImage,
          tvBtnEdit, tvBtnSave);
    }
    // getResourceName turns the leftover id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
