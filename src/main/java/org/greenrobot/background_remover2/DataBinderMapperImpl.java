/*
 * Serves as this module's data-binding mapper, yet maps no layouts of its own. Its tables start
 * and stay empty, so both getDataBinder methods return null and getLayoutId returns 0 for any tag.
 * collectDependencies hands the framework two other mappers to consult in turn.
 */
package org.greenrobot.background_remover2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Built with capacity 0 and never filled, so get returns SparseIntArray's default 0 for every
     * id, and neither tag check below can throw.
     */
    private static final SparseIntArray layoutTags = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutTags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List collectDependencies() {
        // Capacity 2 matches the two mappers added, avoiding a resize.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.greenrobot.imagepicker.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and empty checks come first so that views[0] is read only when it exists;
        // otherwise a null array or a zero-length array would throw.
        if (views == null || views.length == 0 || layoutTags.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // A null tag returns the same 0 that an unknown tag gets, so callers see one "no layout"
        // value.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = KeyHolder.keyIds.get(tag);
        if (tmpVal != null) {
            return tmpVal;
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return null;
    }

    // Maps layout tags to layout ids.
    private static abstract class KeyHolder {
        /**
         * Nested holder class, initialized on the first non-null getLayoutId call. It is empty, so
         * every lookup yields null and maps to 0.
         */
        static final HashMap<String, Integer> keyIds = new HashMap<>(0);
    }
}
