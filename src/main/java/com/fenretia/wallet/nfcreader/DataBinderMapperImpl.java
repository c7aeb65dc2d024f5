/*
 * Handles data binding lookups for a module that declares no bound layouts: getDataBinder returns
 * null for every id, getLayoutId returns 0 for every tag, and convertBrIdToString knows only id 0.
 * collectDependencies supplies the base adapters mapper, and the static tables are built once and
 * read by every instance.
 */
package com.fenretia.wallet.nfcreader;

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
    // Zero entries, so the SparseIntArray default of 0 comes back for any layout id and no binding
    // is ever produced here.
    layoutCodes = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(1);
    
    deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return deps;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all", and every other id gives null because the table holds only that one key.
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
    // Unreachable for a real layout, since layoutCodes.get is 0 for every id and the tagged-view
    // branch is skipped.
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
      // Capacity 1 is only a size hint for the single key 0 stored next.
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
