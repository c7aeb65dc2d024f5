/*
 * Answers the data-binding runtime's requests for this module. getDataBinder turns a layout id
 * into an ActivityCryptoAlertsBinding after checking the root's tag, getLayoutId maps that tag
 * back to the layout id, and convertBrIdToString names BR ids. The lookup tables are filled once
 * in static initializers and only read afterwards. collectDependencies lists the base adapters
 * mapper, so the runtime also consults it.
 */
package com.fenretia.wallet.crypto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.crypto.databinding.ActivityCryptoAlertsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one data-binding layout, activity_crypto_alerts, to its binding class,
 * checking the tag its root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Must be nonzero, because 0 is what the lookup returns for a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYCRYPTOALERTS = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crypto_alerts, LAYOUT_ACTIVITYCRYPTOALERTS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: R.layout.activity_crypto_alerts gives 1. A root tagged
    // "layout/activity_crypto_alerts_0" then yields a new binding, any other tag throws
    // IllegalArgumentException, and a null tag throws RuntimeException. A layout id not in the
    // table gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCRYPTOALERTS: {
          if ("layout/activity_crypto_alerts_0".equals(tag)) {
            return new ActivityCryptoAlertsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crypto_alerts is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The one layout binds from a single root, so no layout of this module is bound from an array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout still fails on an untagged first view, although null is returned otherwise.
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
    // A null or unknown tag gives 0, matching the lookup's "none" value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, giving "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_crypto_alerts_0", R.layout.activity_crypto_alerts);
    }
  }
}
