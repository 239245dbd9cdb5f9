/*
 * Holds the background-remover activity layout's ConstraintLayout root and four required children,
 * plus the root again as container. Both inflate overloads inflate the layout and hand the root to
 * bind, which is the only caller of the private constructor. bind resolves the ids in order and
 * throws at the first missing one, so no field of a built instance is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout;
import app.resources4.ResourceIds;

public final class ActivityBackgroundRemoverBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bottomAdContainer;

  public final FrameLayout progressWrapper;

  /**
   * Same object as rootView: bind fills it with the root cast, not with a lookup.
   */
  public final ConstraintLayout container;

  public final FragmentContainerView navHostFragmentContent;

  public final ProgressBar progressBar;

  private ActivityBackgroundRemoverBinding(ConstraintLayout rootView,
      LinearLayout bottomAdContainer, FrameLayout progressWrapper, ConstraintLayout container,
      FragmentContainerView navHostFragmentContent, ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomAdContainer = bottomAdContainer;
    this.progressWrapper = progressWrapper;
    this.container = container;
    this.navHostFragmentContent = navHostFragmentContent;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching, so parent only supplies layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(Layout.mn_bg_rm2_activity_background_remover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundRemoverBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.llBottomAdContainer;
      LinearLayout llBottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAdContainer == null) {
        break missingId;
      }

      id = ResourceIds.llProgressWrapper;
      FrameLayout llProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llProgressWrapper == null) {
        break missingId;
      }

      // The root serves as container; a root that is not a ConstraintLayout fails this cast with
      // ClassCastException, after the first two lookups have already passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.nav_host_fragment_content_bg_rm2;
      FragmentContainerView navHostFragmentContentBgRm2 = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentBgRm2 == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityBackgroundRemoverBinding((ConstraintLayout) rootView, llBottomAdContainer,
          llProgressWrapper, container, navHostFragmentContentBgRm2, progressBar);
    }
    // id still holds the failed lookup's id, e.g. a missing progressBar leaves
    // ResourceIds.progressBar, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
