/*
 * Binds one sticker cell, holding the cell's image view and its root ConstraintLayout. inflate
 * builds the cell from its layout resource and passes it to bind. bind finds the image by id or
 * throws a NullPointerException naming that id. The root is stored twice, as rootView and as
 * contentLayout.
 */
package app.binding;

import app.resources2.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StickerItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView itemImage;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  public final ConstraintLayout contentLayout;

  private StickerItemBinding(ConstraintLayout rootView, ImageView itemImage,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.contentLayout = contentLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is false, the cell stays
    // detached from it.
    View root = inflater.inflate(LayoutIds.be_item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StickerItemBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = ViewIds.itemImage;
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new StickerItemBinding((ConstraintLayout) rootView, itemImage, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
