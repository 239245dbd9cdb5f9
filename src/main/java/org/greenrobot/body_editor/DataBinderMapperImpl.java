package org.greenrobot.body_editor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pj.changebackground.collagemaker.R;

import databinding.FragmentEditorBinding;

/**
 * Data-binding mapper of the body editor's one data-binding layout (the default editor screen).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String EDITOR_TAG = "layout/be_fragment_editor_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.be_fragment_editor) {
            return new FragmentEditorBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return EDITOR_TAG.equals(tag) ? R.layout.be_fragment_editor : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
