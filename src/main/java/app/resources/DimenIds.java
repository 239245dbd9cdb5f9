package app.resources;

import com.pj.changebackground.collagemaker.R;

/**
 * Loupe dimensions the object remover's editors read, taken from the generated R.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int orm_zoom_margin = R.dimen.orm_zoom_margin;
    public static final int orm_zoom_outline_width = R.dimen.orm_zoom_outline_width;
    public static final int orm_zoom_radius = R.dimen.orm_zoom_radius;
}
