/*
 * Binds a MaterialCardView root to its single SquarePuzzleView, either by inflating the layout
 * first in inflate or by taking an existing root in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import org.greenrobot.puzzle.SquarePuzzleView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

public final class ItemPuzzleBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SquarePuzzleView puzzle;

  private ItemPuzzleBinding(@NonNull MaterialCardView rootView, @NonNull SquarePuzzleView puzzle) {
    this.rootView = rootView;
    this.puzzle = puzzle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, not by the inflater, and bind runs on
    // the root either way.
    View root = inflater.inflate(LayoutIds.mn_cm2_item_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure always reports the resource name of ViewIds.puzzle.
      id = ViewIds.puzzle;
      SquarePuzzleView puzzle = (SquarePuzzleView) a_2.a(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // the puzzle view was found.
      return new ItemPuzzleBinding((MaterialCardView) rootView, puzzle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
