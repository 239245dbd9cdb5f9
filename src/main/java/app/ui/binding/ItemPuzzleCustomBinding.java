/*
 * Binds a ConstraintLayout root to a single ImageView. It reads the same ViewIds.puzzle id as
 * ItemPuzzleBinding, but expects an ImageView under that id and a ConstraintLayout as root.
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

public final class ItemPuzzleCustomBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView puzzle;

  private ItemPuzzleCustomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView puzzle) {
    this.rootView = rootView;
    this.puzzle = puzzle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.mn_cm2_item_puzzle_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.puzzle;
      // If the view under this id in the inflated layout is not an ImageView, the cast throws
      // instead of the missing-view error.
      ImageView puzzle = (ImageView) a_2.a(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      return new ItemPuzzleCustomBinding((ConstraintLayout) rootView, puzzle);
    }
    // With a single lookup, id can only be ViewIds.puzzle here, so that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
