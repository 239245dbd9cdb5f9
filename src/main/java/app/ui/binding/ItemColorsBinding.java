/*
 * Binds a ConstraintLayout root to two plain View children, each found by its own id. inflate
 * creates the root and hands it to bind. bind throws with the resource name of the first id that
 * yields null, so both fields are always set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import n3.a_2;

public final class ItemColorsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemColor;

  @NonNull
  public final View selectedColor;

  private ItemColorsBinding(@NonNull ConstraintLayout rootView, @NonNull View itemColor,
      @NonNull View selectedColor) {
    this.rootView = rootView;
    this.itemColor = itemColor;
    this.selectedColor = selectedColor;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind can check the root before it joins parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.mn_cm2_item_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemColor is checked before selectedColor, so when both are null the error names
      // viewItemColor.
      id = ViewIds.viewItemColor;
      View itemColor = a_2.a(rootView, id);
      if (itemColor == null) {
        break missingId;
      }

      id = ViewIds.viewItemSelectedColor;
      View selectedColor = a_2.a(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes only after both lookups succeed, so a wrong root
      // type shows up after the id checks.
      return new ItemColorsBinding((ConstraintLayout) rootView, itemColor, selectedColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
