/*
 * Holds typed references to the icon, name and subtitle views of the view_asset_info layout and
 * provides static factories that either inflate that layout or wrap a view tree that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_asset_info, and both bind overloads end in ViewDataBinding.bind with the same id,
 * so the data binding library picks the concrete subclass from the layout id. Callers read the
 * public final view fields after creation, and nothing here reassigns them.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;

public abstract class ViewAssetInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The subclass has already found and cast each view before passing it in; _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected ViewAssetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvAssetName, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAssetName = tvAssetName;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static ViewAssetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is not attached and takes no layout params from a
    // parent; the default component is whatever was registered with DataBindingUtil, and it may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAssetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAssetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewAssetInfoBinding>inflateInternal(inflater, R.layout.view_asset_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewAssetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAssetInfoBinding>inflateInternal(inflater, R.layout.view_asset_info, null, false, component);
  }

  public static ViewAssetInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAssetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for view_asset_info.
    return (ViewAssetInfoBinding)bind(component, view, R.layout.view_asset_info);
  }
}
