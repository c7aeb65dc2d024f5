/*
 * Maps this module's layout resource ids and tags to data binding classes, and binding property
 * ids to their names. Lookups use three static tables. layoutCodes turns a resource id into a
 * small local code, and a switch uses that code to pick the binding. LayoutIdHolder answers
 * tag-to-id queries. BrIdHolder answers id-to-name queries. Only the item info card layout is
 * owned here, so any other id or tag gives null or 0. The holder classes are initialized on first
 * use, while layoutCodes is filled when the outer class loads.
 */
package com.fenretia.wallet.infocards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ln.InfoCardsLayoutIds;

import mn.ItemInfoCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not owned here.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(1);

    // Binding property ids mapped to their names.
    private static class BrIdHolder {

        static final SparseArray<String> brNames;

        static {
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
            layoutIds = new HashMap<>(1);
            // The key carries the _0 suffix and must equal the string compared in getDataBinder,
            // or a correctly tagged view would throw.
            layoutIds.put("layout/item_info_card_0", InfoCardsLayoutIds.itemInfoCard);
        }

        private LayoutIdHolder() {
        }
    }

    static {
        layoutCodes.put(InfoCardsLayoutIds.itemInfoCard, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list of new mapper instances; capacity 6 matches the number
        // added.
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
        // Any id other than itemInfoCard reads back as 0, so the method returns null without
        // touching the view's tag.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An owned layout without a tag fails with a plain RuntimeException, separate from the
            // wrong-tag error below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Example: the itemInfoCard id gives code 1. A view tagged
                    // "layout/item_info_card_0" gets an ItemInfoCardBinding, and any other tag
                    // throws with the received tag in the message.
                    if("layout/item_info_card_0".equals(tag)) {
                        return new ItemInfoCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_info_card is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard runs first, so views[0] is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Returns null for every input: for an owned layout it only checks that the first view has
        // a tag.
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
        // A null tag was already answered with 0, and an unknown tag also gives 0.
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id outside 0 to 3, for example 4.
        String tmpVal = BrIdHolder.brNames.get(localId);
        return tmpVal;
    }
}
