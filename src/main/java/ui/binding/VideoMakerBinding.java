/*
 * Binds the video maker activity layout: a CoordinatorLayout root holding a bottom container, an
 * app bar and a toolbar. The one-argument inflate passes a null parent and never attaches. The
 * three-argument form inflates and may add the view to a parent. Both end in bind, which finds the
 * three children in order and throws a NullPointerException naming the first missing id's
 * resource.
 */
package ui.binding;

import app.allevex.Layouts;
import app.allevex.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class VideoMakerBinding {
   private final CoordinatorLayout rootView;
   public final LinearLayout bottomContainer;
   public final AppBarLayout mainAppbarLayout;
   public final Toolbar toolbar;

   private VideoMakerBinding(CoordinatorLayout rootView, LinearLayout bottomContainer, AppBarLayout mainAppbarLayout, Toolbar toolbar) {
      this.rootView = rootView;
      this.bottomContainer = bottomContainer;
      this.mainAppbarLayout = mainAppbarLayout;
      this.toolbar = toolbar;
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   public static VideoMakerBinding inflate(LayoutInflater inflater) {
      // A null parent with attach set to false gives a detached root, which the caller must add to
      // a window or view itself.
      return inflate(inflater, null, false);
   }

   public static VideoMakerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the view here; addView handles that afterwards. So bind
      // receives the CoordinatorLayout itself rather than the parent.
      View root = inflater.inflate(Layouts.vm_activity_video_maker, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static VideoMakerBinding bind(View rootView) {
      int id = ViewIds.bottomContainer;
      // ViewBindings.findChildViewById searches only below the root, not the root view itself. The
      // other bindings in this package use ViewLookup.findById instead.
      LinearLayout bottomContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer != null) {
         id = ViewIds.mainAppbarLayout;
         AppBarLayout mainAppbarLayout = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
         if (mainAppbarLayout != null) {
            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
               // The cast requires the inflated root to be a CoordinatorLayout; any other type
               // throws ClassCastException.
               return new VideoMakerBinding((CoordinatorLayout)rootView, bottomContainer, mainAppbarLayout, toolbar);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
