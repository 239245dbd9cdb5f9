package app.allevex;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the video maker, taken from the generated R.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int vm_activity_video_maker = R.layout.vm_activity_video_maker;
}
