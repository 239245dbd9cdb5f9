/*
 * Binds a FrameLayout item view to its two required children, a MaterialCardView and an ImageView.
 * inflate builds the hierarchy detached, adds it to parent only on request, then calls bind. bind
 * checks the card first and the image second, and either returns a binding or throws with the
 * first missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.resources4.Layout;
import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemStickerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageFrame;

  private ItemStickerBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageFrame = imageFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.mn_bg_rm2_item_sticker, parent, false);
    // parent must be non-null here; with attachToParent true and a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.cardview;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // id is reassigned before each lookup so a break leaves the failing one in it: if the card
      // is found but the image is missing, the message names ResourceIds.imageFrame.
      id = ResourceIds.imageFrame;
      ImageView imageFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      return new ItemStickerBinding((FrameLayout) rootView, cardView, imageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
