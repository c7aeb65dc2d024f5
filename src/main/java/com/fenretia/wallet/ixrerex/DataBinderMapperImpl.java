/*
 * Data binding mapper for a module that owns no layouts. Its layout tables are empty, so every
 * layout lookup misses: both getDataBinder methods return null and getLayoutId returns 0. The
 * binding property ids 0 to 3 still resolve to names. The same dependency mappers as the info card
 * module are still listed.
 */
package com.fenretia.wallet.ixrerex;

import android.util.SparseArray;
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
     * Empty, so layoutCodes.get returns 0 for every id and the tag checks below never run.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(0);

    // Binding property ids mapped to their names.
    private static class BrIdHolder {

        static final SparseArray<String> brNames;

        static {
            // Same ids and names as the info card mapper: 0 to 3, in name order.
            brNames = new SparseArray<>(4);
            brNames.put(0, "_all");
            brNames.put(1, "model");
            brNames.put(2, "subtitle");
            brNames.put(3, "title");
        }

        private BrIdHolder() {
        }
    }

    // Layout tags mapped to their layout resource ids.
    private static class LayoutIdHolder {

        static final HashMap<String, Integer> layoutIds;

        static {
            // With no entries, getLayoutId returns 0 for every non-null tag as well as for null.
            layoutIds = new HashMap<>(0);
        }

        private LayoutIdHolder() {
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with six new mapper instances on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
        result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Always 0 here, so the branch is skipped and the method returns null for any layout id,
        // without reading the view.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup; otherwise the result is null as
        // well, because no layout id is owned.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 3 give names; any other id gives null.
        String tmpVal = BrIdHolder.brNames.get(localId);
        return tmpVal;
    }
}
