/*
 * Answers data binding lookups for a module with no bound layouts but four named binding ids:
 * layout ids give no binding, tags give 0, and ids 0 to 3 convert to "_all", "model", "subtitle"
 * and "title". collectDependencies returns seven further mappers, among them the networking one
 * shown here, for the library to consult. The tables are static and filled once.
 */
package com.fenretia.wallet.notifications;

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
  // Maps layout resource ids to local layout codes; this module has no bound layouts.
  private static final SparseIntArray layoutCodes;
  
  static  {
    layoutCodes = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven entries, matching the capacity hint; each call builds new instances of every mapper,
    // so the list's order and membership are set only by this method.
    ArrayList<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(7);
    
    deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
    deps.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.security.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    return deps;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutCodes holds nothing, so this is 0 for any id and the method returns null without
    // reading the tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, and other tags miss the empty map and also give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys;
    
    static  {
      // Ids 0 to 3 are named; convertBrIdToString returns null for 4 or any other unlisted id.
      sKeys = new SparseArray<String>(4);
      
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "subtitle");
      sKeys.put(3, "title");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys;
    
    static  {
      sKeys = new HashMap<String, Integer>(0);
    }
  }
}
