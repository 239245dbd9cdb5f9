/*
 * Gives the video maker's layouts names in its own package: each field copies the matching id from
 * the generated R when the class is initialised.
 */
package app.allevex;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the video maker, taken from the generated R.
 */
public final class Layouts {
    /**
     * Private so no instance can be made; the class only carries ids.
     */
    private Layouts() {
    }

    public static final int vm_activity_video_maker = R.layout.vm_activity_video_maker;
    public static final int vm_fragment_select_images = R.layout.vm_fragment_select_images;
    public static final int vm_fragment_result = R.layout.vm_fragment_result;
    public static final int vm_filter_item = R.layout.vm_filter_item;
    public static final int vm_list_item_movie_transfer = R.layout.vm_list_item_movie_transfer;
    public static final int vm_movie_transfer_view = R.layout.vm_movie_transfer_view;
}
