package res;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the background blur, taken from the generated R.
 */
public final class Id {
    private Id() {
    }

    public static final int bottomContainer = R.id.bottomContainer;
}
