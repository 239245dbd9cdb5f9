/*
 * Binds the work-not-saved dialog layout: a close image, discard and download labels, an image and
 * two text views. The one-argument inflate builds a detached tree for use as dialog content; the
 * three-argument form can attach it to a parent. Both end in bind, which finds all six children or
 * throws a NullPointerException naming the first missing one.
 */
package app.binding2;

import app.color.Ids;
import app.color.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class WorkNotSavedDialogBinding {
    public final ImageView closeIV;
    private final FrameLayout rootView;
    public final TextView discardTV;
    public final TextView downloadTV;
    public final ImageView imageView;
    public final TextView textView2;
    public final TextView textView;

    /**
     * textView comes before textView2 here although the fields are declared the other way round;
     * bind passes them in this parameter order, so reordering either side would swap the two text
     * views.
     */
    private WorkNotSavedDialogBinding(FrameLayout rootView, ImageView closeIV, TextView discardTV, TextView downloadTV, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.discardTV = discardTV;
        this.downloadTV = downloadTV;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView = textView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout parameters from a container.
     */
    public static WorkNotSavedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it after inflation.
     */
    public static WorkNotSavedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.mn_ph_sk_dialog_work_not_saved_purple, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    public static WorkNotSavedDialogBinding bind(View rootView) {
        int id;
        // id tracks the current lookup; e.g. if closeIV and discardTV resolve but downloadTV does
        // not, the error names Ids.downloadTV.
        missingId: {
            id = Ids.closeIV;
            ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }

            id = Ids.discardTV;
            TextView discardTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discardTV == null) {
                break missingId;
            }

            id = Ids.downloadTV;
            TextView downloadTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadTV == null) {
                break missingId;
            }

            id = Ids.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = Ids.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = Ids.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            return new WorkNotSavedDialogBinding((FrameLayout) rootView, closeIV, discardTV, downloadTV,
                    imageView, textView, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
