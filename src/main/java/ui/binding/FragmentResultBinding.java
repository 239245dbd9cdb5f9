/*
 * Binds the result-screen layout, whose root is a ConstraintLayout, to six typed child views, one
 * of them a StyledPlayerView. inflate builds the tree and hands it to bind. bind looks the
 * children up one at a time, setting id before each lookup, and builds the binding only when all
 * six are found. Callers then read the public fields and getRoot.
 */
package ui.binding;

import app.allevex.Layouts;
import app.allevex.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import views.ViewLookup;

public final class FragmentResultBinding {
   private final ConstraintLayout rootView;
   public final ImageView backImage;
   public final RelativeLayout bottomLayout;
   public final ImageView homeImage;
   public final StyledPlayerView playerView;
   public final ImageView refreshImage;
   public final TextView shareText;

   private FragmentResultBinding(ConstraintLayout rootView, ImageView backImage, RelativeLayout bottomLayout, ImageView homeImage, StyledPlayerView playerView, ImageView refreshImage, TextView shareText) {
      this.rootView = rootView;
      this.backImage = backImage;
      this.bottomLayout = bottomLayout;
      this.homeImage = homeImage;
      this.playerView = playerView;
      this.refreshImage = refreshImage;
      this.shareText = shareText;
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attaching is done by addView after inflation, not by the inflater, so root is the inflated
      // layout itself and bind can cast it to ConstraintLayout.
      View root = inflater.inflate(Layouts.vm_fragment_result, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static FragmentResultBinding bind(View rootView) {
      // Lookups run in field order: back, bottom, home, player, refresh, share. Each nested check
      // is reached only when every earlier view was found.
      int id = ViewIds.backIV;
      ImageView backImage = (ImageView)ViewLookup.findById(rootView, id);
      if (backImage != null) {
         id = ViewIds.bottomRL;
         RelativeLayout bottomLayout = (RelativeLayout)ViewLookup.findById(rootView, id);
         if (bottomLayout != null) {
            id = ViewIds.homeIv;
            ImageView homeImage = (ImageView)ViewLookup.findById(rootView, id);
            if (homeImage != null) {
               id = ViewIds.playerView;
               StyledPlayerView playerView = (StyledPlayerView)ViewLookup.findById(rootView, id);
               if (playerView != null) {
                  id = ViewIds.refreshIV;
                  ImageView refreshImage = (ImageView)ViewLookup.findById(rootView, id);
                  if (refreshImage != null) {
                     id = ViewIds.shareTV;
                     TextView shareText = (TextView)ViewLookup.findById(rootView, id);
                     if (shareText != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // type throws ClassCastException.
                        return new FragmentResultBinding((ConstraintLayout)rootView, backImage, bottomLayout, homeImage, playerView, refreshImage, shareText);
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup. For example, if homeIv is absent, id still equals
      // ViewIds.homeIv, so the message ends with its resource name and the player, refresh and
      // share lookups never run.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
