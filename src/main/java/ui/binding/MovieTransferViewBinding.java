/*
 * Wraps a FrameLayout that holds one RecyclerView. inflate creates the layout, and bind finds the
 * list by id, throwing a NullPointerException with that id's resource name when the list is
 * absent. There is no getRoot here, so the root stays private.
 */
package ui.binding;

import app.allevex.Layouts;
import app.allevex.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewLookup;

public final class MovieTransferViewBinding {
   private final FrameLayout rootView;
   public final RecyclerView recyclerView;

   private MovieTransferViewBinding(FrameLayout rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   public static MovieTransferViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated detached and added to parent only when attachToParent is true; parent
      // is not touched otherwise.
      View root = inflater.inflate(Layouts.vm_movie_transfer_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static MovieTransferViewBinding bind(View rootView) {
      int id = ViewIds.recyclerview;
      RecyclerView recyclerView = (RecyclerView)ViewLookup.findById(rootView, id);
      // With a single required child, one if-else does the job that nested checks do elsewhere.
      if (recyclerView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new MovieTransferViewBinding((FrameLayout)rootView, recyclerView);
      }
   }
}
