/*
 * Wraps a FrameLayout item view together with its single required ImageView child. inflate builds
 * the view from the layout resource and passes its root to bind, which finds the child by id and
 * returns a binding holding both, or throws naming the missing id. The constructor is private, so
 * every instance comes from bind with both fields non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.Layout;
import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemBackgroundBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageFrame;

  private ItemBackgroundBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind expects; parent still supplies the layout params.
    View root = inflater.inflate(Layout.mn_bg_rm2_item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.imageFrame;
      ImageView imageFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      return new ItemBackgroundBinding((FrameLayout) rootView, imageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
