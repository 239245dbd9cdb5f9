/*
 * Binds a ConstraintLayout root to one ImageView and one plain View found by id. inflate builds
 * the root and passes it to bind, which checks the two ids in order and throws naming the first
 * that yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

public final class ItemStickersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSticker;

  @NonNull
  public final View selectedSticker;

  private ItemStickersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemSticker,
      @NonNull View selectedSticker) {
    this.rootView = rootView;
    this.itemSticker = itemSticker;
    this.selectedSticker = selectedSticker;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching happens afterwards through
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.mn_cm2_item_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivItemSticker;
      // Cast to ImageView before the null check: a view of another type throws ClassCastException,
      // while null passes the cast and reaches the check.
      ImageView itemSticker = (ImageView) a_2.a(rootView, id);
      if (itemSticker == null) {
        break missingId;
      }

      id = ViewIds.viewItemSelectedSticker;
      // Typed only as View, so this lookup can fail only through a null result.
      View selectedSticker = a_2.a(rootView, id);
      if (selectedSticker == null) {
        break missingId;
      }

      return new ItemStickersBinding((ConstraintLayout) rootView, itemSticker, selectedSticker);
    }
    // Example: if ivItemSticker is found but viewItemSelectedSticker yields null, id holds
    // viewItemSelectedSticker and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
