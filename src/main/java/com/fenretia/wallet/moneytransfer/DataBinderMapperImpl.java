/*
 * Binds the eight money transfer layouts: a layout id from MoneyTransferBindingIds plus an
 * inflated root view yields the matching binding object, after the view's tag is checked against
 * the single tag string that layout accepts. Reverse lookups go from a tag to a layout id through
 * a holder class loaded on first use, and from a property id to a property name through a table of
 * eight names. collectDependencies returns the mappers of the other modules this one depends on.
 */
package com.fenretia.wallet.moneytransfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qr.MoneyTransferBindingIds;

import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferBankDepositOnboardingBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCreateAlertBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferRalviLorBinding;
import wr.FragmentMoneyTransferSetUpAlertBinding;
import wr.ItemMoneyTransferRateAlertBinding;
import wr.ItemMoneyTransferRalviLorHeaderBinding;
import wr.ItemSummaryConsentBinding;
import wr.LayoutSwipeableItemBackgroundBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 8, one per layout, in the order of the switch cases below.
   * They must stay distinct and nonzero, because 0 is the miss value of the lookup.
   */
  private static final int LAYOUT_ACTIVITYMONEYTRANSFERBANKDEPOSITONBOARDING = 1;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERCREATEALERT = 2;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERRATEALERTS = 3;

  private static final int LAYOUT_FRAGMENTMONEYTRANSFERSETUPALERT = 4;

  private static final int LAYOUT_ITEMMONEYTRANSFERRATEALERT = 5;

  private static final int LAYOUT_ITEMMONEYTRANSFERRATEALERTSHEADER = 6;

  private static final int LAYOUT_ITEMSUMMARYCONSENT = 7;

  private static final int LAYOUT_LAYOUTSWIPEABLEITEMBACKGROUND = 8;

  /**
   * Keys come from MoneyTransferBindingIds, and values are the constants 1 to 8. Key and constant
   * names do not always match: activityMoneyTransferRalviLor maps to
   * LAYOUT_ACTIVITYMONEYTRANSFERRATEALERTS.
   */
  private static final SparseIntArray layoutIdsByConstant = new SparseIntArray(8);

  static {
    layoutIdsByConstant.put(MoneyTransferBindingIds.activityMoneyTransferBankDepositOnboarding, LAYOUT_ACTIVITYMONEYTRANSFERBANKDEPOSITONBOARDING);
    layoutIdsByConstant.put(MoneyTransferBindingIds.activityMoneyTransferCreateAlert, LAYOUT_ACTIVITYMONEYTRANSFERCREATEALERT);
    layoutIdsByConstant.put(MoneyTransferBindingIds.activityMoneyTransferRalviLor, LAYOUT_ACTIVITYMONEYTRANSFERRATEALERTS);
    layoutIdsByConstant.put(MoneyTransferBindingIds.fragmentMoneyTransferSetUpAlert, LAYOUT_FRAGMENTMONEYTRANSFERSETUPALERT);
    layoutIdsByConstant.put(MoneyTransferBindingIds.itemMoneyTransferRateAlert, LAYOUT_ITEMMONEYTRANSFERRATEALERT);
    layoutIdsByConstant.put(MoneyTransferBindingIds.itemMoneyTransferRalviLorHeader, LAYOUT_ITEMMONEYTRANSFERRATEALERTSHEADER);
    layoutIdsByConstant.put(MoneyTransferBindingIds.itemSummaryConsent, LAYOUT_ITEMSUMMARYCONSENT);
    layoutIdsByConstant.put(MoneyTransferBindingIds.layoutSwipeableItemBackground, LAYOUT_LAYOUTSWIPEABLEITEMBACKGROUND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers below, which include
    // com.fenretia.wallet.cardmanagement.addcard.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.cardmanagement.addcard.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
    result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    // Both the list and the mapper instances are new on every call.
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: itemSummaryConsent gives 7, the tag must equal layout/item_summary_consent_0, and an
    // ItemSummaryConsentBinding is returned. An id absent from the table gives 0 and skips
    // straight to null.
    int localizedLayoutId = layoutIdsByConstant.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be checked against any layout, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMONEYTRANSFERBANKDEPOSITONBOARDING: {
          if("layout/activity_money_transfer_bank_deposit_onboarding_0".equals(tag)) {
            return new ActivityMoneyTransferBankDepositOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_bank_deposit_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERCREATEALERT: {
          if("layout/activity_money_transfer_create_alert_0".equals(tag)) {
            return new ActivityMoneyTransferCreateAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_create_alert is invalid. Received: " + tag);
        }
        // This case accepts the activity_money_transfer_rate_alerts tag and builds
        // ActivityMoneyTransferRalviLorBinding. The view must match the tag string, not the class
        // name, and that same string is keyed in LayoutTagIdMap.
        case  LAYOUT_ACTIVITYMONEYTRANSFERRATEALERTS: {
          if("layout/activity_money_transfer_rate_alerts_0".equals(tag)) {
            return new ActivityMoneyTransferRalviLorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_rate_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTRANSFERSETUPALERT: {
          if("layout/fragment_money_transfer_set_up_alert_0".equals(tag)) {
            return new FragmentMoneyTransferSetUpAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_transfer_set_up_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERRATEALERT: {
          if("layout/item_money_transfer_rate_alert_0".equals(tag)) {
            return new ItemMoneyTransferRateAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_rate_alert is invalid. Received: " + tag);
        }
        // The header row uses the same pairing: the tag item_money_transfer_rate_alerts_header_0
        // builds ItemMoneyTransferRalviLorHeaderBinding.
        case  LAYOUT_ITEMMONEYTRANSFERRATEALERTSHEADER: {
          if("layout/item_money_transfer_rate_alerts_header_0".equals(tag)) {
            return new ItemMoneyTransferRalviLorHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_rate_alerts_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUMMARYCONSENT: {
          if("layout/item_summary_consent_0".equals(tag)) {
            return new ItemSummaryConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_summary_consent is invalid. Received: " + tag);
        }
        // This is the last case. A constant registered in layoutIdsByConstant without a case here
        // would drop out of the switch and return null, even though its layout id was recognised.
        case  LAYOUT_LAYOUTSWIPEABLEITEMBACKGROUND: {
          if("layout/layout_swipeable_item_background_0".equals(tag)) {
            return new LayoutSwipeableItemBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_swipeable_item_background is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByConstant.get(layoutId);
    // For a recognised layout, only the first view's tag is checked. No case builds a binding from
    // several root views, so the method returns null whether or not the layout is known.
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
    // Null and unknown tags both give 0. For example, layout/item_summary_consent_0 gives
    // itemSummaryConsent.
    if (tag == null) {
      return 0;
    }
    // LayoutTagIdMap is initialised on this first access, so its table costs nothing until a tag
    // lookup happens.
    Integer tmpVal = LayoutTagIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = BrIdNameMap.brNames.get(localizedId);
    return tmpVal;
  }

  private static class LayoutTagIdMap {
    /**
     * Each of the eight tags is the exact string its switch case compares against. A new layout
     * needs an entry here, an entry in layoutIdsByConstant and a case, or the lookups disagree.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(8);

    static {
      layoutIdsByTag.put("layout/activity_money_transfer_bank_deposit_onboarding_0", MoneyTransferBindingIds.activityMoneyTransferBankDepositOnboarding);
      layoutIdsByTag.put("layout/activity_money_transfer_create_alert_0", MoneyTransferBindingIds.activityMoneyTransferCreateAlert);
      layoutIdsByTag.put("layout/activity_money_transfer_rate_alerts_0", MoneyTransferBindingIds.activityMoneyTransferRalviLor);
      layoutIdsByTag.put("layout/fragment_money_transfer_set_up_alert_0", MoneyTransferBindingIds.fragmentMoneyTransferSetUpAlert);
      layoutIdsByTag.put("layout/item_money_transfer_rate_alert_0", MoneyTransferBindingIds.itemMoneyTransferRateAlert);
      layoutIdsByTag.put("layout/item_money_transfer_rate_alerts_header_0", MoneyTransferBindingIds.itemMoneyTransferRalviLorHeader);
      layoutIdsByTag.put("layout/item_summary_consent_0", MoneyTransferBindingIds.itemSummaryConsent);
      layoutIdsByTag.put("layout/layout_swipeable_item_background_0", MoneyTransferBindingIds.layoutSwipeableItemBackground);
    }
  }

  private static class BrIdNameMap {
    /**
     * Property ids run from 0 to 7, in alphabetical name order after _all. For instance, 4 gives
     * presenter and 8 gives null.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(8);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "baseCurrency");
      brNames.put(2, "currentFxRate");
      brNames.put(3, "model");
      brNames.put(4, "presenter");
      brNames.put(5, "quoteCurrency");
      brNames.put(6, "subtitle");
      brNames.put(7, "title");
    }
  }
}
