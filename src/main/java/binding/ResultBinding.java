/*
 * Binds the result screen's layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the three required children by id. bind either returns a binding holding
 * them or throws, naming the first missing id. The root must be a LinearLayout, since bind casts
 * it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.changebackground.collagemaker.R;

/**
 * View binding of the default body editor's result screen (layout be_fragment_result).
 */
public final class ResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final View saveButton;
    @NonNull
    public final View shareButton;

    private ResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultImage, @NonNull View saveButton,
            @NonNull View shareButton) {
        this.rootView = rootView;
        this.resultImage = resultImage;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout params still come from parent, while the add is done
        // here; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.be_fragment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.resultImage;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }
            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.shareButton;
            View shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            return new ResultBinding((LinearLayout) rootView, resultImage, saveButton, shareButton);
        }
        // For example, a layout without saveButton breaks at the second check, and the message
        // ends with the full resource name of saveButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
