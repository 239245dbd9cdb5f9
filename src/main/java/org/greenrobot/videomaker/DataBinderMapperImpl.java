/*
 * Maps layout ids and tags to bindings for a single layout. getDataBinder builds its binding,
 * getLayoutId turns its tag back into the id, and convertBrIdToString names the two binding ids;
 * anything else yields null or 0.
 */
package org.greenrobot.videomaker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.allevex.BindingIds;
import app.allevex.Layouts;
import ui.binding.SelectImagesBindingImpl;

/**
 * Data-binding mapper of the video maker's one data-binding layout (the select-images screen).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String SELECT_IMAGES_TAG = "layout/vm_fragment_select_images_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == Layouts.vm_fragment_select_images) {
            return new SelectImagesBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Views with several roots are never bound here, whatever the layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, including null, maps to 0.
        return SELECT_IMAGES_TAG.equals(tag) ? Layouts.vm_fragment_select_images : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        if (localId == BindingIds.all) {
            return "_all";
        }
        return localId == BindingIds.viewModel ? "viewModel" : null;
    }
}
