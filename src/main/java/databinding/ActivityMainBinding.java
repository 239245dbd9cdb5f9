/*
 * Binds the activity_main layout, whose DrawerLayout root holds two child views. Each child is
 * turned into its own binding through that type's bind method. A failure inside one of those
 * nested binds surfaces from the nested call, not from this class. The root is stored twice, as
 * rootView and as drawerLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.changebackground.collagemaker.R;

/**
 * Main screen: the drawer (root), its content with the nav host, and the left menu. Layout: activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same object as rootView. Both come from the single cast of the root in bind.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * ActivityMainContentBinding.bind casts the view it gets to FrameLayout, so the view under the
     * content id must be a FrameLayout.
     */
    @NonNull
    public final ActivityMainContentBinding content;

    @NonNull
    public final LeftMenuBinding leftMenu;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ActivityMainContentBinding content, @NonNull LeftMenuBinding leftMenu) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.content = content;
        this.leftMenu = leftMenu;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added here, so parent must then be non-null.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done separately, so bind gets the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            // Found by id and then bound as a whole. The nested content binding is built before
            // leftMenu is checked, and it is dropped if leftMenu turns out to be missing.
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            ActivityMainContentBinding content = ActivityMainContentBinding.bind(contentView);

            id = R.id.leftMenu;
            View leftMenuView = ViewBindings.findChildViewById(rootView, id);
            if (leftMenuView == null) {
                break missingId;
            }
            LeftMenuBinding leftMenu = LeftMenuBinding.bind(leftMenuView);

            // Passing rootView twice makes drawerLayout and getRoot() return the same
            // DrawerLayout. The cast fails if the root is any other type.
            return new ActivityMainBinding((DrawerLayout) rootView, (DrawerLayout) rootView, content, leftMenu);
        }
        // id still holds the content or leftMenu id, whichever lookup failed, so the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
