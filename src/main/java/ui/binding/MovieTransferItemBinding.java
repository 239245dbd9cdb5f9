/*
 * Binds a list item layout that holds a check image, a picture and a label under a FrameLayout
 * root. bind looks up the three children in order and returns a binding only when each one is
 * non-null. The first missing child stops the chain, and its resource name goes into a
 * NullPointerException. inflate is the usual entry point: it inflates the layout and then
 * delegates to bind.
 */
package ui.binding;

import app.allevex.Layouts;
import app.allevex.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewLookup;

public final class MovieTransferItemBinding {
   private final FrameLayout rootView;
   public final ImageView transferCheck;
   public final ImageView transferImage;
   public final TextView transferText;

   private MovieTransferItemBinding(FrameLayout rootView, ImageView transferCheck, ImageView transferImage, TextView transferText) {
      this.rootView = rootView;
      this.transferCheck = transferCheck;
      this.transferImage = transferImage;
      this.transferText = transferText;
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }

   public static MovieTransferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is inflated detached and added to parent only when asked, so with
      // attachToParent false parent may be null.
      View root = inflater.inflate(Layouts.vm_list_item_movie_transfer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static MovieTransferItemBinding bind(View rootView) {
      int id = ViewIds.transfer_check;
      ImageView transferCheck = (ImageView)ViewLookup.findById(rootView, id);
      if (transferCheck != null) {
         id = ViewIds.transfer_img;
         ImageView transferImage = (ImageView)ViewLookup.findById(rootView, id);
         if (transferImage != null) {
            id = ViewIds.transfer_txt;
            TextView transferText = (TextView)ViewLookup.findById(rootView, id);
            if (transferText != null) {
               // Casting rootView assumes the item layout's root is a FrameLayout; any other type
               // throws ClassCastException.
               return new MovieTransferItemBinding((FrameLayout)rootView, transferCheck, transferImage, transferText);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
