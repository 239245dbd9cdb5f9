/*
 * Wraps one inflated category list row and keeps direct references to its image, label and
 * indicator views. inflate builds the row from its layout resource and passes the root to bind.
 * bind looks up each required child by id in a fixed order. It returns a binding, or throws an
 * exception naming the first id that finds no view. The root is typed as a LinearLayoutCompat and
 * is also exposed as contentLayout.
 */
package app.binding;

import app.resources2.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class CategoryListItemBinding {
  /**
   * Top-level view of the row, returned by getRoot so callers can attach it or hand it on.
   */
  private final LinearLayoutCompat rootView;

  public final ImageView categoryImage;

  public final TextView categoryName;

  public final RelativeLayout indicator;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  public final LinearLayoutCompat contentLayout;

  private CategoryListItemBinding(LinearLayoutCompat rootView,
      ImageView categoryImage, TextView categoryName,
      RelativeLayout indicator, LinearLayoutCompat contentLayout) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.indicator = indicator;
    this.contentLayout = contentLayout;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CategoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching nothing lets the parent supply layout params; the row is
    // attached only by the explicit addView below.
    View root = inflater.inflate(LayoutIds.be_item_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryListItemBinding bind(View rootView) {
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

      id = ViewIds.indicator;
      RelativeLayout indicator = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // No lookup happens here: the layout root must itself be a LinearLayoutCompat, or this cast
      // throws ClassCastException.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      return new CategoryListItemBinding((LinearLayoutCompat) rootView, categoryImage, categoryName, indicator, contentLayout);
    }
    // id still holds the resource id whose lookup returned null, so the message names it; if only
    // the indicator is absent, it names ViewIds.indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
