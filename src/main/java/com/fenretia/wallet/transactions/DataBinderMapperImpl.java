/*
 * Lets the androidx data binding runtime build a binding object for any of this module's nine
 * binding layouts. A static table turns each layout resource id into a local code from 1 to 9.
 * getDataBinder switches on that code, requires the root view's tag to equal the layout's tag
 * string, and only then constructs the matching binding class. getLayoutId maps the same tag
 * strings back to resource ids, and convertBrIdToString names the binding variable ids.
 * collectDependencies returns eight other mappers, which the runtime consults for layouts that are
 * not in this table.
 */
package com.fenretia.wallet.transactions;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import transactionsresources.TransactionsIds;

import com.solvibex.skrillpayments.databinding.AllTransactionsBinding;
import com.solvibex.skrillpayments.databinding.TransactionDetailsBinding;
import com.fenretia.wallet.transactions.databinding.FragmentTransactionsWidgetBinding;
import transactionsbindings.ItemTransactionsHeaderBinding;
import transactionsbindings.ItemTransactionsRowBinding;
import transactionsbindings.ViewLabeledValueWithInfoIconBinding;
import transactionsbindings.ViewTransactionActionsBinding;
import transactionsbindings.ViewTransactionErrorBinding;
import transactionsbindings.ViewTransactionMessageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as a layout that is not in this table.
   */
  private static final int LAYOUT_ACTIVITYALLTRANSACTIONS = 1;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 2;

  private static final int LAYOUT_FRAGMENTTRANSACTIONSWIDGET = 3;

  private static final int LAYOUT_ITEMTRANSACTIONSHEADER = 4;

  private static final int LAYOUT_ITEMTRANSACTIONSROW = 5;

  private static final int LAYOUT_VIEWLABELEDVALUEWITHINFOICON = 6;

  private static final int LAYOUT_VIEWTRANSACTIONACTIONS = 7;

  private static final int LAYOUT_VIEWTRANSACTIONERROR = 8;

  private static final int LAYOUT_VIEWTRANSACTIONMESSAGE = 9;

  /**
   * Maps resource ids to local codes and is filled once by the static block; a capacity of 9 fits
   * the nine puts. SparseIntArray keeps its keys sorted itself, so the order of the puts does not
   * matter.
   */
  private static final SparseIntArray layoutIdsByResource = new SparseIntArray(9);

  static {
    layoutIdsByResource.put(TransactionsIds.activity_all_transactions, LAYOUT_ACTIVITYALLTRANSACTIONS);
    layoutIdsByResource.put(TransactionsIds.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    layoutIdsByResource.put(TransactionsIds.fragment_transactions_widget, LAYOUT_FRAGMENTTRANSACTIONSWIDGET);
    layoutIdsByResource.put(TransactionsIds.item_transactions_header, LAYOUT_ITEMTRANSACTIONSHEADER);
    layoutIdsByResource.put(TransactionsIds.item_transactions_row, LAYOUT_ITEMTRANSACTIONSROW);
    layoutIdsByResource.put(TransactionsIds.view_labeled_value_with_info_icon, LAYOUT_VIEWLABELEDVALUEWITHINFOICON);
    layoutIdsByResource.put(TransactionsIds.view_transaction_actions, LAYOUT_VIEWTRANSACTIONACTIONS);
    layoutIdsByResource.put(TransactionsIds.view_transaction_error, LAYOUT_VIEWTRANSACTIONERROR);
    layoutIdsByResource.put(TransactionsIds.view_transaction_message, LAYOUT_VIEWTRANSACTIONMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id this mapper does not hold yields 0, which skips the tag check and the switch
    // and falls through to the null return, so the caller can look the layout up in another
    // mapper.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws before any case is tried, because every case needs a tag to compare.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case returns a binding only when the tag equals its layout's string exactly and
        // throws otherwise, so no case ever falls through to the next.
        case  LAYOUT_ACTIVITYALLTRANSACTIONS: {
          if ("layout/activity_all_transactions_0".equals(tag)) {
            // AllTransactionsBinding and TransactionDetailsBinding are imported from another
            // package, so their class names differ from the activity_ layout names they serve.
            return new AllTransactionsBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_all_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new TransactionDetailsBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONSWIDGET: {
          if ("layout/fragment_transactions_widget_0".equals(tag)) {
            return new FragmentTransactionsWidgetBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONSHEADER: {
          if ("layout/item_transactions_header_0".equals(tag)) {
            return new ItemTransactionsHeaderBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for item_transactions_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONSROW: {
          // Example: TransactionsIds.item_transactions_row gives code 5, and a root tagged
          // layout/item_transactions_row_0 returns ItemTransactionsRowBinding. The same root
          // tagged layout/item_transactions_header_0 throws IllegalArgumentException.
          if ("layout/item_transactions_row_0".equals(tag)) {
            return new ItemTransactionsRowBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for item_transactions_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELEDVALUEWITHINFOICON: {
          if ("layout/view_labeled_value_with_info_icon_0".equals(tag)) {
            return new ViewLabeledValueWithInfoIconBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for view_labeled_value_with_info_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSACTIONACTIONS: {
          if ("layout/view_transaction_actions_0".equals(tag)) {
            return new ViewTransactionActionsBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for view_transaction_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSACTIONERROR: {
          if ("layout/view_transaction_error_0".equals(tag)) {
            return new ViewTransactionErrorBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for view_transaction_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSACTIONMESSAGE: {
          if ("layout/view_transaction_message_0".equals(tag)) {
            return new ViewTransactionMessageBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for view_transaction_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are absent from the table, since every known code returns or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A tagged view still gets null, because this overload has no
      // cases for any layout here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap, and the ternary returns 0 instead of unboxing that
    // null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 resolve to names; any other id, such as 4, gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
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

  /**
   * A nested holder, so the table is built on the first use of convertBrIdToString. Id 0 is _all,
   * and ids 1 to 3 are the variable names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "subtitle");
      sKeys.put(3, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of layoutIdsByResource, keyed by the same tag strings that getDataBinder checks. A
     * capacity of 9 gives a 16-bucket table with threshold 12, so the nine puts cause no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_all_transactions_0", TransactionsIds.activity_all_transactions);
      sKeys.put("layout/activity_transaction_details_0", TransactionsIds.activity_transaction_details);
      sKeys.put("layout/fragment_transactions_widget_0", TransactionsIds.fragment_transactions_widget);
      sKeys.put("layout/item_transactions_header_0", TransactionsIds.item_transactions_header);
      sKeys.put("layout/item_transactions_row_0", TransactionsIds.item_transactions_row);
      sKeys.put("layout/view_labeled_value_with_info_icon_0", TransactionsIds.view_labeled_value_with_info_icon);
      sKeys.put("layout/view_transaction_actions_0", TransactionsIds.view_transaction_actions);
      sKeys.put("layout/view_transaction_error_0", TransactionsIds.view_transaction_error);
      sKeys.put("layout/view_transaction_message_0", TransactionsIds.view_transaction_message);
    }
  }
}
