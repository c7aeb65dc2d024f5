/*
 * Resolves the four message center layouts: a layout id from MessageCenterBindingIds plus an
 * inflated view yields the matching binding, once the view's tag equals that layout's single
 * accepted tag. Tag-to-id and property-id-to-name lookups read fixed tables, and the tag table
 * sits in a nested class that is loaded only on first use. All tables are filled in static
 * initializers and only read afterward.
 */
package com.fenretia.wallet.messagecenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import er.MessageCenterBindingIds;

import hr.ActivityMessageCenterBinding;
import hr.ActivityMessageDetailsBinding;
import hr.ItemMessageBinding;
import hr.ItemMessageHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 1;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 2;

  private static final int LAYOUT_ITEMMESSAGE = 3;

  private static final int LAYOUT_ITEMMESSAGEHEADER = 4;

  /**
   * Maps each of the four MessageCenterBindingIds layout ids to a local constant from 1 to 4. A
   * lookup miss returns 0, so 0 means the layout does not belong to this module.
   */
  private static final SparseIntArray layoutIdsByConstant = new SparseIntArray(4);

  static {
    layoutIdsByConstant.put(MessageCenterBindingIds.activityMessageCenter, LAYOUT_ACTIVITYMESSAGECENTER);
    layoutIdsByConstant.put(MessageCenterBindingIds.activityMessageDetails, LAYOUT_ACTIVITYMESSAGEDETAILS);
    layoutIdsByConstant.put(MessageCenterBindingIds.itemMessage, LAYOUT_ITEMMESSAGE);
    layoutIdsByConstant.put(MessageCenterBindingIds.itemMessageHeader, LAYOUT_ITEMMESSAGEHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight module mappers are built fresh on every call.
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
    // For example, itemMessageHeader resolves to 4 and reaches the last case. Any layout id not
    // put in the static block gives 0, and the method returns null.
    int localizedLayoutId = layoutIdsByConstant.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only record of which layout file inflated the view, so a missing tag is an
      // error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
          if("layout/activity_message_details_0".equals(tag)) {
            return new ActivityMessageDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          // A row inflated from item_message_header carries that layout's tag. Passing it with the
          // itemMessage id fails this check and throws, instead of producing a mismatched binding.
          if("layout/item_message_0".equals(tag)) {
            return new ItemMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEHEADER: {
          if("layout/item_message_header_0".equals(tag)) {
            return new ItemMessageHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return early, before views[0] is read, because reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByConstant.get(layoutId);
    // Known layouts only get the tag check here. None of the four is built from several root
    // views, so null comes back in every case.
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
    // The first access loads the nested class, so the tag table is built only when a tag lookup is
    // needed. A missing entry gives 0.
    Integer tmpVal = LayoutTagIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = BrIdNameMap.brNames.get(localizedId);
    return tmpVal;
  }

  private static class LayoutTagIdMap {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(4);

    static {
      layoutIdsByTag.put("layout/activity_message_center_0", MessageCenterBindingIds.activityMessageCenter);
      layoutIdsByTag.put("layout/activity_message_details_0", MessageCenterBindingIds.activityMessageDetails);
      layoutIdsByTag.put("layout/item_message_0", MessageCenterBindingIds.itemMessage);
      layoutIdsByTag.put("layout/item_message_header_0", MessageCenterBindingIds.itemMessageHeader);
    }
  }

  private static class BrIdNameMap {
    /**
     * Property ids run from 0 to 3, with _all at 0. convertBrIdToString returns null for any other
     * id, such as 4.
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
