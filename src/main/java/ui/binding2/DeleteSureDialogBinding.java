package ui.binding2;

import res.Id;
import res.Layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code mn_bb_dialog_delete_sure} layout.
 */
public final class DeleteSureDialogBinding {

    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;
    /**
     * All three fields are non-null after construction, since bind throws before calling the
     * constructor if any view is absent.
     */
    public final ImageView closeIv;
    public final TextView exitTv;
    public final LinearLayout saveLL;

    private DeleteSureDialogBinding(LinearLayout rootView, ImageView closeIv, TextView exitTv, LinearLayout saveLL) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.exitTv = exitTv;
        this.saveLL = saveLL;
    }

    /**
     * Binds views from the provided view hierarchy. The provided view must be the root of a
     * layout matching this type's layout file.
     *
     * @return the binding for the supplied view hierarchy
     * @throws NullPointerException if a view could not be found. The exception's message will
     * name the missing view.
     */
    public static DeleteSureDialogBinding bind(View view) {

        // Look for missing views, and throw if found.
        int id = Id.closeIv;
        // Views are checked in field order, and the first missing one aborts binding with its
        // resource name in the message.
        ImageView _closeIv = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_closeIv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.exitTv;
        TextView _exitTv = ViewBindings.<TextView>findChildViewById(view, id);
        if (_exitTv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = Id.saveLL;
        LinearLayout _saveLL = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_saveLL == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the bound root is not a LinearLayout.
        return new DeleteSureDialogBinding((LinearLayout) view, _closeIv, _exitTv, _saveLL);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @return the inflated instance of this binding
     */
    public static DeleteSureDialogBinding inflate(LayoutInflater inflater) {
        // With no container, the root gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @return the inflated instance of this binding
     */
    public static DeleteSureDialogBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        int layout = Layout.mn_bb_dialog_delete_sure;
        // Inflated unattached so that bind always receives the layout's own root. Inflating
        // attached would return the container instead.
        View view = inflater.inflate(layout, container, false);
        if (attachToContainer) {
            // attachToContainer requires a non-null container, otherwise addView throws.
            container.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return the root view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
