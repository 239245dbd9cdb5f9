/*
 * Maps each of the image picker's five layout ids to the binding class that wraps a view of that
 * layout, and maps a layout's root tag back to its layout id. Both lookups answer "nothing" (null
 * or 0) for anything outside those five layouts. The tag table lives in a nested holder class, so
 * it is only built when getLayoutId first reads it.
 */
package org.greenrobot.imagepicker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pj.changebackground.collagemaker.R;

import java.util.HashMap;

import app.binding.AlbumItemBinding;
import app.binding.CameraItemBinding;
import app.binding.GalleryMediaItemBinding;
import app.binding.SelectedMediaItemBinding;
import databinding.ZoomActivityBinding;

/**
 * Data-binding mapper of the image picker's layouts: gives the binding class of each picker
 * layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The layout id alone picks the binding; a view of any other layout gets null at the end.
        if (layoutId == R.layout.mn_ip_item_album) {
            return new AlbumItemBinding(component, view);
        } else if (layoutId == R.layout.mn_ip_item_gallery_camera) {
            return new CameraItemBinding(component, view);
        } else if (layoutId == R.layout.mn_ip_item_gallery_media) {
            return new GalleryMediaItemBinding(component, view);
        } else if (layoutId == R.layout.mn_ip_item_selected_media) {
            return new SelectedMediaItemBinding(component, view);
        } else if (layoutId == R.layout.mn_ip_activity_zoom_out) {
            return new ZoomActivityBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No picker layout has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The map yields null for an unknown tag, and unboxing that would throw, so it is turned
        // into 0 first.
        Integer id = KeyHolder.keyIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable ids are named here; every id gives null.
        return null;
    }

    // Maps the layouts' root tags to layout ids.
    private static class KeyHolder {
        /**
         * Sized for the five tags put in below.
         */
        static final HashMap<String, Integer> keyIds = new HashMap<>(5);

        static {
            // Tags take the form "layout/<layout name>_0"; for example "layout/mn_ip_item_album_0"
            // gives R.layout.mn_ip_item_album.
            keyIds.put("layout/mn_ip_item_album_0", R.layout.mn_ip_item_album);
            keyIds.put("layout/mn_ip_item_gallery_camera_0", R.layout.mn_ip_item_gallery_camera);
            keyIds.put("layout/mn_ip_item_gallery_media_0", R.layout.mn_ip_item_gallery_media);
            keyIds.put("layout/mn_ip_item_selected_media_0", R.layout.mn_ip_item_selected_media);
            keyIds.put("layout/mn_ip_activity_zoom_out_0", R.layout.mn_ip_activity_zoom_out);
        }
    }
}
