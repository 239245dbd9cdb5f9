/*
 * Binds the partial-access sheet's LinearLayout root and its three child views. inflate creates
 * the tree against an optional parent and passes it to bind. bind casts the root and fetches the
 * three children by id in constructor-argument order. Only the three-argument inflate exists, so
 * callers always choose a parent and an attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pj.changebackground.collagemaker.R;

/**
 * The image picker's partial-access sheet: message, manage button and close button. Layout:
 * mn_ip_partial_access_manage_bottom_sheet.
 */
public final class PartialAccessManageBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView manageButton;
    @NonNull
    public final ImageView closeButton;

    private PartialAccessManageBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView messageView,
            @NonNull TextView manageButton, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.manageButton = manageButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialAccessManageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the root returned here is the sheet's own view. Parent
        // only contributes layout params.
        View root = inflater.inflate(R.layout.mn_ip_partial_access_manage_bottom_sheet, parent, false);
        if (attachToParent) {
            // This branch calls parent directly, so attachToParent true requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialAccessManageBottomSheetBinding bind(@NonNull View rootView) {
        // Each findViewById result goes straight to the constructor. The argument order must stay
        // message, manage, close to match the constructor's parameters.
        return new PartialAccessManageBottomSheetBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.messageView),
                rootView.findViewById(R.id.manageButton),
                rootView.findViewById(R.id.closeButton));
    }
}
