/*
 * Binds the discard dialog layout: a FrameLayout root with a close ImageView, a LinearLayout
 * llSave and a TextView tvExit. Both inflate overloads end in bind, which looks the three ids up
 * in order and throws at the first missing one, so each field of a built instance is non-null.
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
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout;
import app.resources4.ResourceIds;

public final class DialogDiscardBinding {
  private final FrameLayout rootView;

  public final ImageView ivClose;

  public final LinearLayout llSave;

  public final TextView tvExit;

  private DialogDiscardBinding(FrameLayout rootView, ImageView ivClose, LinearLayout llSave,
      TextView tvExit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llSave = llSave;
    this.tvExit = tvExit;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(Layout.mn_bg_rm2_dialog_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = ResourceIds.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout; any other root type throws ClassCastException here.
      return new DialogDiscardBinding((FrameLayout) rootView, ivClose, llSave, tvExit);
    }
    // id holds whichever lookup failed, e.g. ResourceIds.llSave if ivClose was found but llSave
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
