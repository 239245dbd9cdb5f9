/*
 * Binds the sticker bottom sheet layout and exposes its single required RecyclerView. inflate
 * builds the layout from its own resource and always delegates to bind. bind looks up the list by
 * the same id the sticker picker uses and throws a NullPointerException with the resource name
 * when it is absent. The root is held as a FrameLayout.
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

public final class StickerBottomSheetBinding {
  private final FrameLayout rootView;

  public final RecyclerView stickerList;

  private StickerBottomSheetBinding(FrameLayout rootView,
      RecyclerView stickerList) {
    this.rootView = rootView;
    this.stickerList = stickerList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static StickerBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because the addView below is called
    // on it.
    View root = inflater.inflate(LayoutIds.be_fragment_sticker_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StickerBottomSheetBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = ViewIds.stickerListRV;
      RecyclerView stickerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the list is found, so a wrong root type is reported
      // as a ClassCastException, not as a missing view.
      return new StickerBottomSheetBinding((FrameLayout) rootView, stickerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
