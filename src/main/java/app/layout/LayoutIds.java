/*
 * Holds the picker's item layout ids as constants copied from the generated R; the private
 * constructor means it is never instantiated.
 */
package app.layout;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the image picker's list items.
 */
public final class LayoutIds {
    public static final int mn_ip_item_album = R.layout.mn_ip_item_album;
    public static final int mn_ip_item_gallery_camera = R.layout.mn_ip_item_gallery_camera;
    public static final int mn_ip_item_gallery_media = R.layout.mn_ip_item_gallery_media;
    public static final int mn_ip_item_selected_media = R.layout.mn_ip_item_selected_media;

    private LayoutIds() {
    }
}
