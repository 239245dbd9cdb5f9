/*
 * Binds the views of the rate dialog layout so callers reach its two pages through typed fields.
 * Callers use one of two entry points. `inflate` creates the view tree and hands it to `bind`.
 * `bind` wraps a tree that already exists, looking up every required id in turn and stopping at
 * the first one that is absent. The fields are final and set once by the private constructor, so a
 * binding never changes which views it refers to.
 */
package wa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.rate.R;

/**
 * View binding for the {@code mn_rate_dialog} layout (the rate dialog with its rating page and
 * its store-redirect page).
 */
public final class RateDialogBinding implements ViewBinding {

    /**
     * The view `bind` received, cast to FrameLayout and handed back by `getRoot`; it is the
     * inflated layout itself, not the container it may be attached to.
     */
    private final FrameLayout rootView;
    /**
     * Every view field below is non-null once the binding exists, because `bind` throws before
     * construction when any one is missing.
     */
    public final ImageView ivTopEmoji;
    /**
     * The five star images are separate fields rather than an array, so code that treats them as a
     * row has to list all five.
     */
    public final ImageView ivStar1;
    public final ImageView ivStar2;
    public final ImageView ivStar3;
    public final ImageView ivStar4;
    public final ImageView ivStar5;
    public final TextView tvHeader;
    public final TextView tvAppName;
    public final TextView tvAppNameSecondary;
    public final TextView tvMainMessage;
    /**
     * Despite the btn prefix, `btnRate`, `btnLater` and `btnGoToStore` are TextViews while
     * `btnClose` and `btnCloseRedirect` are ImageViews; code that needs TextView methods must keep
     * to the first three.
     */
    public final TextView btnRate;
    public final TextView btnLater;
    public final ImageView btnClose;
    public final ImageView btnCloseRedirect;
    public final TextView btnGoToStore;
    /**
     * The containers of the rating page and the store-redirect page; switching pages means
     * changing the visibility of these two.
     */
    public final LinearLayout layoutRate;
    public final LinearLayout layoutStoreRedirect;

    /**
     * Private, so `bind` is the only place a binding is built and the non-null checks cannot be
     * skipped.
     */
    private RateDialogBinding(FrameLayout rootView, ImageView ivTopEmoji, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, TextView tvHeader, TextView tvAppName, TextView tvAppNameSecondary, TextView tvMainMessage, TextView btnRate, TextView btnLater, ImageView btnClose, ImageView btnCloseRedirect, TextView btnGoToStore, LinearLayout layoutRate, LinearLayout layoutStoreRedirect) {
        this.rootView = rootView;
        this.ivTopEmoji = ivTopEmoji;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.tvHeader = tvHeader;
        this.tvAppName = tvAppName;
        this.tvAppNameSecondary = tvAppNameSecondary;
        this.tvMainMessage = tvMainMessage;
        this.btnRate = btnRate;
        this.btnLater = btnLater;
        this.btnClose = btnClose;
        this.btnCloseRedirect = btnCloseRedirect;
        this.btnGoToStore = btnGoToStore;
        this.layoutRate = layoutRate;
        this.layoutStoreRedirect = layoutStoreRedirect;
    }

    /**
     * The return type narrows ViewBinding's View to FrameLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * When `attachToContainer` is true, `container` must be non-null, or `addView` throws; when it
     * is false, `container` may be null and then only supplies nothing to the inflation.
     */
    public static RateDialogBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        // Inflating with attachToRoot false makes `inflate` return the layout's own root rather
        // than `container`. That root is what `bind` must receive for its lookups and its
        // FrameLayout cast to work.
        View view = inflater.inflate(R.layout.mn_rate_dialog, container, false);
        // Attaching by hand after inflating keeps the returned view equal to the layout root in
        // both cases.
        if (attachToContainer) {
            container.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    public static RateDialogBinding bind(View view) {
        // One variable is reused for every lookup so that each failure message names exactly the
        // id that was being looked up when the check failed.
        int id;
        id = R.id.ivTopEmoji;
        // `ViewBindings.findChildViewById` searches only the descendants of `view`, not `view`
        // itself, and returns null when `view` is not a ViewGroup, which here leads to the
        // exception for the first id.
        ImageView _ivTopEmoji = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivTopEmoji == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ivStar1;
        ImageView _ivStar1 = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivStar1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ivStar2;
        ImageView _ivStar2 = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivStar2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ivStar3;
        ImageView _ivStar3 = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivStar3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ivStar4;
        ImageView _ivStar4 = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivStar4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ivStar5;
        ImageView _ivStar5 = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_ivStar5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.tvHeader;
        TextView _tvHeader = ViewBindings.<TextView>findChildViewById(view, id);
        if (_tvHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.tvAppName;
        TextView _tvAppName = ViewBindings.<TextView>findChildViewById(view, id);
        if (_tvAppName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.tvAppNameSecondary;
        TextView _tvAppNameSecondary = ViewBindings.<TextView>findChildViewById(view, id);
        if (_tvAppNameSecondary == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.tvMainMessage;
        TextView _tvMainMessage = ViewBindings.<TextView>findChildViewById(view, id);
        if (_tvMainMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.btnRate;
        TextView _btnRate = ViewBindings.<TextView>findChildViewById(view, id);
        if (_btnRate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.btnLater;
        TextView _btnLater = ViewBindings.<TextView>findChildViewById(view, id);
        if (_btnLater == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.btnClose;
        ImageView _btnClose = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.btnCloseRedirect;
        ImageView _btnCloseRedirect = ViewBindings.<ImageView>findChildViewById(view, id);
        if (_btnCloseRedirect == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.btnGoToStore;
        TextView _btnGoToStore = ViewBindings.<TextView>findChildViewById(view, id);
        if (_btnGoToStore == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.layoutRate;
        LinearLayout _layoutRate = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_layoutRate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.layoutStoreRedirect;
        LinearLayout _layoutStoreRedirect = ViewBindings.<LinearLayout>findChildViewById(view, id);
        if (_layoutStoreRedirect == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
        // ClassCastException after all the id checks have passed.
        return new RateDialogBinding((FrameLayout) view, _ivTopEmoji, _ivStar1, _ivStar2, _ivStar3, _ivStar4, _ivStar5, _tvHeader, _tvAppName, _tvAppNameSecondary, _tvMainMessage, _btnRate, _btnLater, _btnClose, _btnCloseRedirect, _btnGoToStore, _layoutRate, _layoutStoreRedirect);
    }
}
