/*
 * Maps the levels module's eight layouts to their data binding classes, and binding property ids
 * to names. A layout resource id first becomes a local code 1 to 8 through layoutCodes. The code
 * picks a switch case, which then insists the view carries the exact matching tag before building
 * the binding. getLayoutId answers the reverse question, from tag to resource id, through
 * LayoutIdHolder. Ids and tags not in the tables give null or 0.
 */
package com.fenretia.wallet.levels;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import un.LevelsLayoutIds;

import com.fenretia.wallet.levels.databinding.ActivityLevelsBinding;
import com.fenretia.wallet.levels.databinding.ActivityLevelsCongratsBinding;
import com.fenretia.wallet.levels.databinding.ActivityLevelsInfoBinding;
import xn.BottomSheetLevelsBenefitsBinding;
import com.fenretia.wallet.levels.databinding.FragmentLevelBaseBinding;
import com.fenretia.wallet.levels.databinding.FragmentLevelTrueBinding;
import databinding.FragmentLevelVipBinding;
import xn.ItemLevelRequirementBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 8 matches the entries added in the static block; a missing id reads as 0, which
     * means not owned.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(8);

    // Binding property ids mapped to their names.
    private static class BrIdHolder {

        /**
         * Ids 0 to 4 are dense and in name order. Because "progress" takes id 2 here, "subtitle"
         * and "title" sit at 3 and 4, not at 2 and 3 as in the info card mapper.
         */
        static final SparseArray<String> brNames;

        static {
            brNames = new SparseArray<>(5);
            brNames.put(0, "_all");
            brNames.put(1, "model");
            brNames.put(2, "progress");
            brNames.put(3, "subtitle");
            brNames.put(4, "title");
        }

        private BrIdHolder() {
        }
    }

    // Layout tags mapped to their layout resource ids.
    private static class LayoutIdHolder {

        static final HashMap<String, Integer> layoutIds;

        static {
            // One entry per layout, keyed by tag with the _0 suffix; each key must equal the
            // string its case compares against.
            layoutIds = new HashMap<>(8);
            layoutIds.put("layout/activity_levels_0", LevelsLayoutIds.activityLevels);
            layoutIds.put("layout/activity_levels_congrats_0", LevelsLayoutIds.activityLevelsCongrats);
            layoutIds.put("layout/activity_levels_info_0", LevelsLayoutIds.activityLevelsInfo);
            layoutIds.put("layout/bottom_sheet_levels_benefits_0", LevelsLayoutIds.bottomSheetLevelsBenefits);
            layoutIds.put("layout/fragment_level_base_0", LevelsLayoutIds.fragmentLevelBase);
            layoutIds.put("layout/fragment_level_true_0", LevelsLayoutIds.fragmentLevelTrue);
            layoutIds.put("layout/fragment_level_vip_0", LevelsLayoutIds.fragmentLevelVip);
            layoutIds.put("layout/item_level_requirement_0", LevelsLayoutIds.itemLevelRequirement);
        }

        private LayoutIdHolder() {
        }
    }

    static {
        // Codes 1 to 8 follow the tag table's order, and each must equal the case label that
        // builds that layout's binding. A mismatch would send the layout to a case that throws on
        // its valid tag, or to no case, which returns null.
        layoutCodes.put(LevelsLayoutIds.activityLevels, 1);
        layoutCodes.put(LevelsLayoutIds.activityLevelsCongrats, 2);
        layoutCodes.put(LevelsLayoutIds.activityLevelsInfo, 3);
        layoutCodes.put(LevelsLayoutIds.bottomSheetLevelsBenefits, 4);
        layoutCodes.put(LevelsLayoutIds.fragmentLevelBase, 5);
        layoutCodes.put(LevelsLayoutIds.fragmentLevelTrue, 6);
        layoutCodes.put(LevelsLayoutIds.fragmentLevelVip, 7);
        layoutCodes.put(LevelsLayoutIds.itemLevelRequirement, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // New list and new instances on each call; capacity 8 matches the mappers added, including
        // base and mvp, which the info card mapper does not list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
        result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only the eight registered ids give a code above 0; any other id skips the tag read and
        // returns null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An owned layout must be tagged: a missing tag throws a RuntimeException, and a wrong
            // tag throws an IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case returns or throws, and the codes are only 1 to 8, so no default is
            // needed. Example: fragmentLevelVip gives code 7, and a view tagged
            // "layout/fragment_level_vip_0" gets a FragmentLevelVipBinding.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_levels_0".equals(tag)) {
                        return new ActivityLevelsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_levels is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_levels_congrats_0".equals(tag)) {
                        return new ActivityLevelsCongratsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_levels_congrats is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_levels_info_0".equals(tag)) {
                        return new ActivityLevelsInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_levels_info is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/bottom_sheet_levels_benefits_0".equals(tag)) {
                        // Tags and classes are paired by hand, so a binding class imported from
                        // another package is chosen by the tag alone.
                        return new BottomSheetLevelsBenefitsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_levels_benefits is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_level_base_0".equals(tag)) {
                        return new FragmentLevelBaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_level_base is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/fragment_level_true_0".equals(tag)) {
                        return new FragmentLevelTrueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_level_true is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/fragment_level_vip_0".equals(tag)) {
                        return new FragmentLevelVipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_level_vip is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/item_level_requirement_0".equals(tag)) {
                        // A mismatched view throws here with its tag in the message, for example
                        // one tagged "layout/fragment_level_base_0" passed with the
                        // itemLevelRequirement id.
                        return new ItemLevelRequirementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_level_requirement is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id this mapper does not own.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard runs first, so views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Returns null for every input: for an owned layout it only checks that the first view is
        // tagged, and no case builds a binding from several views.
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
        // A known tag unboxes its stored resource id; an unknown tag gives 0, the same as a null
        // tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 4 give names; 5 and above, or a negative id, give null.
        String tmpVal = BrIdHolder.brNames.get(localId);
        return tmpVal;
    }
}
