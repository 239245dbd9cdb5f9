package app.resources;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the object remover, taken from the generated R.
 */
public final class Layout {
    private Layout() {
    }

    public static final int mn_orm_activity_object_remover = R.layout.mn_orm_activity_object_remover;
}
