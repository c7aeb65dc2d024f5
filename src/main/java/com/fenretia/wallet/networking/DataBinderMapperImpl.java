/*
 * Serves the data binding library for a module without bound layouts, so every lookup comes back
 * empty: no binding for any layout id, layout id 0 for any tag, and a name only for binding id 0.
 * The static tables are shared by all instances, and collectDependencies adds the base adapters
 * mapper.
 */
package com.fenretia.wallet.networking;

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
    // Nothing is put into this table, so layoutCodes.get gives 0 for every id and neither
    // getDataBinder overload goes past its first check.
    layoutCodes = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new mapper are built on each call; the 1 only presizes the list.
    ArrayList<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(1);
    
    deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return deps;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
    // A null tag returns 0 before the map is touched, and any other tag also returns 0 because the
    // map is empty.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, which would otherwise throw.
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
      sKeys = new SparseArray<String>(1);
      
      sKeys.put(0, "_all");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys;
    
    static  {
      sKeys = new HashMap<String, Integer>(0);
    }
  }
}
