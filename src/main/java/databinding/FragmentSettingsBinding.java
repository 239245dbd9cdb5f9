/*
 * Binds the fragment_settings layout to a LinearLayout root and six child views: a back image, a
 * switch and four text views. bind checks them one by one in declaration order and throws on the
 * first missing id. So a holder exists only when every view is in the layout. The inflate
 * overloads differ only in whether a parent supplies layout params and receives the root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.changebackground.collagemaker.R;

/**
 * Settings screen. Layout: fragment_settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIV;

    /**
     * The cast in bind requires this view to be a SwitchCompat or a subclass of it.
     */
    @NonNull
    public final SwitchCompat staticNotifSC;

    @NonNull
    public final TextView adConsentDialogTV;

    @NonNull
    public final TextView rateTV;

    @NonNull
    public final TextView tvSubscriptionControl;

    /**
     * Required like the others. If the layout lacks it, bind throws the missing-view error.
     */
    @NonNull
    public final TextView btnPremiumInDebug;

    /**
     * Argument order follows the lookup order in bind.
     */
    private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV, @NonNull SwitchCompat staticNotifSC, @NonNull TextView adConsentDialogTV, @NonNull TextView rateTV, @NonNull TextView tvSubscriptionControl, @NonNull TextView btnPremiumInDebug) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.staticNotifSC = staticNotifSC;
        this.adConsentDialogTV = adConsentDialogTV;
        this.rateTV = rateTV;
        this.tvSubscriptionControl = tvSubscriptionControl;
        this.btnPremiumInDebug = btnPremiumInDebug;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has default layout params until it is added elsewhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the returned view. The explicit addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that failed.
        int id;
        missingId: {
            // Order is backIV, staticNotifSC, adConsentDialogTV, rateTV, tvSubscriptionControl,
            // btnPremiumInDebug. For example, if rateTV and btnPremiumInDebug are both missing,
            // only rateTV is reported.
            id = R.id.backIV;
            ImageView backIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.staticNotifSC;
            SwitchCompat staticNotifSC = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (staticNotifSC == null) {
                break missingId;
            }

            id = R.id.adConsentDialogTV;
            TextView adConsentDialogTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adConsentDialogTV == null) {
                break missingId;
            }

            id = R.id.rateTV;
            TextView rateTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rateTV == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionControl;
            TextView tvSubscriptionControl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionControl == null) {
                break missingId;
            }

            id = R.id.btnPremiumInDebug;
            TextView btnPremiumInDebug = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPremiumInDebug == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match getRoot.
            return new FragmentSettingsBinding((LinearLayout) rootView, backIV, staticNotifSC, adConsentDialogTV, rateTV, tvSubscriptionControl, btnPremiumInDebug);
        }
        // The message combines a fixed prefix with the id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
