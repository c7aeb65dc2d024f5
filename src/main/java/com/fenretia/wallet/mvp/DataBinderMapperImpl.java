/*
 * Answers data binding lookups for a module with no bound layouts: layout ids resolve to no
 * binding, tags resolve to layout id 0, and only binding id 0 has a name. The static tables are
 * filled once and shared by all instances, and collectDependencies names the base adapters mapper
 * for anything else.
 */
package com.fenretia.wallet.mvp;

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
    // Empty, so get returns the SparseIntArray default of 0 for any layout id, which both
    // getDataBinder overloads read as a layout this module does not handle.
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
    // Yields "_all" for id 0 and null for any other id, since SparseArray.get returns null for a
    // missing key.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // With layoutCodes empty, this test is false for every id, so the tag is never read and the
    // result is null.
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
