/*
 * Binds the purple variant of the category row, with the same image and label lookups as the plain
 * row but no indicator view. inflate creates the layout from its resource and passes it to bind.
 * bind checks each required child in order and throws a NullPointerException naming the first id
 * not found. The root serves both as the binding root and as contentLayout.
 */
package app.binding;

import app.resources2.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class CategoryListPurpleItemBinding {
  private final LinearLayoutCompat rootView;

  public final ImageView categoryImage;

  public final TextView categoryName;

  /**
   * Refers to the same view as rootView; bind casts the root instead of searching its children.
   */
  public final LinearLayoutCompat contentLayout;

  private CategoryListPurpleItemBinding(LinearLayoutCompat rootView,
      ImageView categoryImage, TextView categoryName,
      LinearLayoutCompat contentLayout) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.contentLayout = contentLayout;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CategoryListPurpleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens below when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.be_item_category_list_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryListPurpleItemBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = ViewIds.categoryImage;
      ImageView categoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = ViewIds.categoryName;
      TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat; any other root type fails here with
      // ClassCastException.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      return new CategoryListPurpleItemBinding((LinearLayoutCompat) rootView, categoryImage,
          categoryName, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
