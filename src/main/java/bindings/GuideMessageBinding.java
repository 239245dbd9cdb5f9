/*
 * Binds a guide message view: a close icon, a LottieAnimationView, and title and info texts under
 * a ConstraintLayout root. bind checks the four views in a fixed nested order and throws
 * NullPointerException naming the first id not found. inflate builds the layout, optionally
 * attaches it and delegates to bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.Layout;

import com.airbnb.lottie.LottieAnimationView;

public final class GuideMessageBinding {
    public final ImageView closeIcon;
    public final LottieAnimationView animationView;
    public final TextView infoText;
    public final TextView titleText;
    private final ConstraintLayout rootView;

    private GuideMessageBinding(ConstraintLayout rootView, ImageView closeIcon, LottieAnimationView animationView, TextView infoText, TextView titleText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.animationView = animationView;
        this.infoText = infoText;
        this.titleText = titleText;
    }

    public static GuideMessageBinding bind(View view) {
        int id = Id.ivCloseTutorial;
        // Each lookup runs only if the previous one succeeded. With the animation view missing,
        // both text lookups are skipped and id stays Id.lottieInfo for the message.
        ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (closeIcon != null) {
            id = Id.lottieInfo;
            LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (animationView != null) {
                id = Id.tvGuideViewInfo;
                TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (infoText != null) {
                    id = Id.tvGuideViewTitle;
                    TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // The root cast runs last, after the four children are confirmed, so a
                        // root of another class throws ClassCastException only here.
                        return new GuideMessageBinding((ConstraintLayout) view, closeIcon, animationView, infoText, titleText);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static GuideMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent can still supply layout params, then attaches
        // manually if asked. A null parent with attachToParent true throws on addView.
        View root = inflater.inflate(Layout.mn_orm_guide_message_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
