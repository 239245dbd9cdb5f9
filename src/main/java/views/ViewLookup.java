package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child view lookup used by the generated view bindings.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
