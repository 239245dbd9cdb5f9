/*
 * Binds the filter item layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up the check image, the picture and the label by id, in that order. If any
 * lookup returns null, bind stops there and throws a NullPointerException that carries the
 * resource name of that id. Otherwise the root is cast to LinearLayout and kept for getRoot.
 */
package ui.binding;

import app.allevex.Layouts;
import app.allevex.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewLookup;

public final class FilterItemBinding {
   private final LinearLayout rootView;
   public final ImageView filterCheck;
   public final ImageView filterImage;
   public final TextView filterText;

   private FilterItemBinding(LinearLayout rootView, ImageView filterCheck, ImageView filterImage, TextView filterText) {
      this.rootView = rootView;
      this.filterCheck = filterCheck;
      this.filterImage = filterImage;
      this.filterText = filterText;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the view; addView runs afterwards only when attachToParent is
      // true. So bind always gets the inflated layout rather than the parent, and parent may be
      // null when attachToParent is false.
      View root = inflater.inflate(Layouts.vm_filter_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static FilterItemBinding bind(View rootView) {
      int id = ViewIds.filter_check;
      ImageView filterCheck = (ImageView)ViewLookup.findById(rootView, id);
      if (filterCheck != null) {
         id = ViewIds.filter_img;
         ImageView filterImage = (ImageView)ViewLookup.findById(rootView, id);
         if (filterImage != null) {
            id = ViewIds.filter_txt;
            TextView filterText = (TextView)ViewLookup.findById(rootView, id);
            if (filterText != null) {
               return new FilterItemBinding((LinearLayout)rootView, filterCheck, filterImage, filterText);
            }
         }
      }

      // id still holds the last id tried, which is the one whose lookup failed; later ids are
      // never tried.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
