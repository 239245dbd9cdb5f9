/*
 * Gives typed access to the demo dialog layout, whose FrameLayout root holds a check box and a
 * got-it text. inflate builds the view and bind resolves the two children, so both paths run the
 * same checks.
 */
package binding;

import app.res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * View binding for layout mn_bd_fragment_demo_dialog.
 */
public final class DialogDemoBinding {
    private final FrameLayout rootView;

    public final CheckBox checkBox;

    public final TextView tvGotIt;

    private DialogDemoBinding(
            FrameLayout rootView,
            CheckBox checkBox,
            TextView tvGotIt) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.tvGotIt = tvGotIt;
    }

    public static DialogDemoBinding bind(final View view) {

        int layoutId;

        // A null lookup breaks out here with layoutId naming the child that was not found, and the
        // code after the block reports it.
        missingId: {
            final CheckBox checkBox;
            final TextView tvGotIt;
            layoutId = IdRes.checkBox;
            checkBox = (CheckBox) ViewBindings.findChildViewById(view, layoutId);
            if (checkBox == null) {
                break missingId;
            }

            layoutId = IdRes.tvGotIt;
            tvGotIt = (TextView) ViewBindings.findChildViewById(view, layoutId);
            if (tvGotIt == null) {
                break missingId;
            }

            return new DialogDemoBinding((FrameLayout) view, checkBox, tvGotIt);
        }
        String resourceName = view.getResources().getResourceName(layoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogDemoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attached) {
        // The parent is passed only to size the root; the view is added to it afterwards, and only
        // when attached is true.
        final View view = (View) inflater.inflate(LayoutRes.mn_bd_fragment_demo_dialog, parent, false);
        if (attached) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
