/*
 * Binds the photo-source chooser layout, whose two required children are the camera and gallery
 * buttons. inflate creates the layout and passes it to bind. bind finds the camera button first,
 * then the gallery button, and throws a NullPointerException naming whichever is missing first. On
 * success the root is cast to LinearLayout and stored with both buttons.
 */
package app.binding;

import app.resources2.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class SelectPhotoSourceBinding {
  private final LinearLayout rootView;

  public final LinearLayout cameraButton;

  public final LinearLayout galleryButton;

  private SelectPhotoSourceBinding(LinearLayout rootView,
      LinearLayout cameraButton, LinearLayout galleryButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectPhotoSourceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the view is added with
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.be_fragment_select_photo_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectPhotoSourceBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      // The camera button is checked first, so a layout lacking both buttons reports the
      // llBtnCamera resource name.
      id = ViewIds.llBtnCamera;
      LinearLayout cameraButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = ViewIds.llBtnGallery;
      LinearLayout galleryButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      return new SelectPhotoSourceBinding((LinearLayout) rootView, cameraButton, galleryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
