package databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.pj.changebackground.collagemaker.R;

/**
 * The two text views of an onboarding page (title and message) that page transformers move.
 * Unlike a layout binding, a page without them gives nulls instead of throwing.
 */
public final class PageViews {
    @Nullable
    public final View firstView;
    @Nullable
    public final View secondView;

    private PageViews(@Nullable View firstView, @Nullable View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public static PageViews bind(View pageRoot) {
        return new PageViews(pageRoot.findViewById(R.id.titleTV), pageRoot.findViewById(R.id.messageTV));
    }
}
