package resources;

import com.pj.changebackground.collagemaker.R;

/**
 * String ids of the image picker (media type labels and the partial-access sheet texts).
 */
public final class Strings {
    public static final int mn_ip_image = R.string.mn_ip_image;
    public static final int mn_ip_video = R.string.mn_ip_video;
    public static final int mn_ip_image_video = R.string.mn_ip_image_video;
    public static final int mn_ip_select_more_photo_video_fmt = R.string.mn_ip_select_more_photo_video_fmt;
    public static final int mn_ip_grant_full_access_photo_video_fmt = R.string.mn_ip_grant_full_access_photo_video_fmt;

    private Strings() {
    }
}
