/*
 * Binds a ConstraintLayout root to one TextView and one plain View found by id. inflate creates
 * the root and hands it to bind, which throws with the resource name of the first id that yields
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

public final class ItemFontsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFont;

  @NonNull
  public final View selectedFont;

  private ItemFontsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemFont,
      @NonNull View selectedFont) {
    this.rootView = rootView;
    this.itemFont = itemFont;
    this.selectedFont = selectedFont;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, not by the inflater. When it is true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.mn_cm2_item_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvItemFont;
      // The TextView cast throws ClassCastException if the view under tvItemFont has another type;
      // a null result instead goes to the shared throw.
      TextView itemFont = (TextView) a_2.a(rootView, id);
      if (itemFont == null) {
        break missingId;
      }

      id = ViewIds.viewItemSelectedFont;
      View selectedFont = a_2.a(rootView, id);
      if (selectedFont == null) {
        break missingId;
      }

      return new ItemFontsBinding((ConstraintLayout) rootView, itemFont, selectedFont);
    }
    // id still holds the last id tried, so the message names exactly the view that was null, for
    // example viewItemSelectedFont when only the second check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
