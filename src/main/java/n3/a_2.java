package n3;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup under the name the hand-written bindings call it by:
 * a(root, id) is androidx.viewbinding.ViewBindings.findChildViewById.
 */
public final class a_2 {
    private a_2() {
    }

    @Nullable
    public static <T extends View> T a(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
