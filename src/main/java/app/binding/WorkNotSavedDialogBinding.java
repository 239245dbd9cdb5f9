/*
 * Binds a dialog layout with a close icon, discard and download labels, a preview image, a title
 * and a description. Callers either inflate it standalone through the one-argument overload or
 * pass a parent; both paths reach the same inflate and then bind. bind looks up six required
 * children in order and throws a NullPointerException naming the first missing id. Otherwise it
 * returns a binding with the root cast to FrameLayout.
 */
package app.binding;

import app.resources2.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class WorkNotSavedDialogBinding {
  private final FrameLayout rootView;

  public final ImageView closeIcon;

  public final TextView discardText;

  public final TextView downloadText;

  public final ImageView previewImage;

  public final TextView titleText;

  public final TextView descriptionText;

  private WorkNotSavedDialogBinding(FrameLayout rootView, ImageView closeIcon,
      TextView discardText, TextView downloadText,
      ImageView previewImage, TextView titleText,
      TextView descriptionText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.discardText = discardText;
    this.downloadText = downloadText;
    this.previewImage = previewImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view gets no parent layout params and is never
   * attached; the addView branch is skipped, so the null parent is never touched.
   */
  public static WorkNotSavedDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WorkNotSavedDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; only the addView below does. This is why a null
    // parent from the one-argument overload causes no failure.
    View root = inflater.inflate(LayoutIds.mn_be_dialog_work_not_saved_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WorkNotSavedDialogBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      // id is reassigned before each lookup. If both discardTV and textView2 are missing, the
      // exception names discardTV, because it is checked first.
      id = ViewIds.closeIV;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.discardTV;
      TextView discardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discardText == null) {
        break missingId;
      }

      id = ViewIds.downloadTV;
      TextView downloadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      // The ids imageView, textView and textView2 feed the fields previewImage, titleText and
      // descriptionText respectively.
      id = ViewIds.imageView;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new WorkNotSavedDialogBinding((FrameLayout) rootView, closeIcon, discardText,
          downloadText, previewImage, titleText, descriptionText);
    }
    // Reached only through a break, so id is the id whose lookup returned null, and the message
    // reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
