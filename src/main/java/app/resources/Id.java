package app.resources;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the object remover, taken from the generated R.
 */
public final class Id {
    private Id() {
    }

    public static final int bottomContainer = R.id.bottomContainer;
    public static final int fragmentContainerViewMA = R.id.fragmentContainerViewMA;
}
