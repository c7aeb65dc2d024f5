/*
 * Turns a merchants layout id and its inflated root view into the matching binding object, and
 * translates tags and property ids back into layout ids and names. getDataBinder maps the layout
 * id through layoutIdsByConstant to a local constant, then checks the view's tag against the one
 * tag string that layout accepts before building the binding. getLayoutId does the reverse lookup
 * from tag to id, and collectDependencies lists the mappers of the modules this one relies on.
 */
package com.fenretia.wallet.merchants;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oq.MerchantsBindingIds;

import sq.BottomSheetMerchantDialogFragmentBinding;
import com.fenretia.wallet.merchants.databinding.FragmentMerchantsBinding;
import sq.ItemMerchantBonusBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BOTTOMSHEETMERCHANTDIALOGFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTMERCHANTS = 2;

  private static final int LAYOUT_ITEMMERCHANTBONUS = 3;

  /**
   * Keys are the layout ids from MerchantsBindingIds, and values are the local constants 1 to 3
   * used by the switch. SparseIntArray.get yields 0 for an absent key, so no constant may be 0.
   */
  private static final SparseIntArray layoutIdsByConstant = new SparseIntArray(3);

  static {
    layoutIdsByConstant.put(MerchantsBindingIds.bottomSheetMerchantDialogFragment, LAYOUT_BOTTOMSHEETMERCHANTDIALOGFRAGMENT);
    layoutIdsByConstant.put(MerchantsBindingIds.fragmentMerchants, LAYOUT_FRAGMENTMERCHANTS);
    layoutIdsByConstant.put(MerchantsBindingIds.itemMerchantBonus, LAYOUT_ITEMMERCHANTBONUS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call. The capacity of 8 equals the
    // eight entries added.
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
    // For example, fragmentMerchants maps to 2, so the second case runs. An id this module never
    // registered maps to 0 and falls through to the final null.
    int localizedLayoutId = layoutIdsByConstant.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to any layout file, so this fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETMERCHANTDIALOGFRAGMENT: {
          // Only this exact tag is accepted. A view whose tag belongs to another layout reaches
          // the throw below instead of being bound with the wrong class.
          if("layout/bottom_sheet_merchant_dialog_fragment_0".equals(tag)) {
            return new BottomSheetMerchantDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_merchant_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTS: {
          if("layout/fragment_merchants_0".equals(tag)) {
            return new FragmentMerchantsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchants is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANTBONUS: {
          if("layout/item_merchant_bonus_0".equals(tag)) {
            return new ItemMerchantBonusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchant_bonus is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout this overload only checks that the first view has a tag. It then returns
    // null, as it does for an unknown layout, because no case here builds a binding from several
    // views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByConstant.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // LayoutTagIdMap is loaded on its first use, so the tag table is built only when a tag lookup
    // happens. An unknown tag gives 0, the same as a null tag.
    Integer tmpVal = LayoutTagIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = BrIdNameMap.brNames.get(localizedId);
    return tmpVal;
  }

  private static class LayoutTagIdMap {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdsByTag.put("layout/bottom_sheet_merchant_dialog_fragment_0", MerchantsBindingIds.bottomSheetMerchantDialogFragment);
      layoutIdsByTag.put("layout/fragment_merchants_0", MerchantsBindingIds.fragmentMerchants);
      layoutIdsByTag.put("layout/item_merchant_bonus_0", MerchantsBindingIds.itemMerchantBonus);
    }
  }

  private static class BrIdNameMap {
    /**
     * Property ids run from 0 to 3, in alphabetical name order after _all. Any other id makes
     * convertBrIdToString return null.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "model");
      brNames.put(2, "subtitle");
      brNames.put(3, "title");
    }
  }
}
