/*
 * Binds the sticker picker layout, whose one required child is a RecyclerView list. inflate
 * creates the view from its resource and hands it to bind. bind returns the binding, or throws a
 * NullPointerException naming the missing list id. The root must be a FrameLayout, which a cast
 * enforces after the lookup.
 */
package app.binding;

import app.resources2.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectStickerBinding {
  private final FrameLayout rootView;

  public final RecyclerView stickerList;

  private SelectStickerBinding(FrameLayout rootView, RecyclerView stickerList) {
    this.rootView = rootView;
    this.stickerList = stickerList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static SelectStickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params; attaching
    // happens only in the addView below.
    View root = inflater.inflate(LayoutIds.be_fragment_select_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectStickerBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = ViewIds.stickerListRV;
      // findChildViewById searches beneath the root. A view with this id that is not a
      // RecyclerView fails the cast before reaching the null check.
      RecyclerView stickerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      return new SelectStickerBinding((FrameLayout) rootView, stickerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
