/*
 * Holds typed references to the views of the view_asset_price layout: an asset info block, a price
 * view, a chart, empty-state image and text, an error text and a progress bar inside a middle
 * container. Static inflate overloads create the layout, and the bind overloads wrap an existing
 * view tree. Each one passes R.layout.view_asset_price to the ViewDataBinding base, which builds
 * the concrete subclass. The fields are public and final, so screen code reads them directly to
 * show, hide or fill these views.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;
import com.fenretia.wallet.gui.components.card.crypto.AssetInfoView;
import com.fenretia.wallet.gui.components.card.crypto.PriceView;
import com.fenretia.wallet.components.freeatoms.FastChartView;

public abstract class ViewAssetPriceBinding extends ViewDataBinding {
  @NonNull
  public final AssetInfoView aivInfo;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final FastChartView fcvChart;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvError;

  /**
   * The parameters follow the alphabetical order of the fields, not the layout order; the subclass
   * takes each view from its own slot in the bindings array, so adding a view means changing both
   * this signature and that mapping.
   */
  protected ViewAssetPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AssetInfoView aivInfo, ConstraintLayout clMiddle, FastChartView fcvChart,
      ImageView ivEmptyState, ProgressBar progressBar, PriceView pvPrice, TextView tvEmptyState,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivInfo = aivInfo;
    this.clMiddle = clMiddle;
    this.fcvChart = fcvChart;
    this.ivEmptyState = ivEmptyState;
    this.progressBar = progressBar;
    this.pvPrice = pvPrice;
    this.tvEmptyState = tvEmptyState;
    this.tvError = tvError;
  }

  @NonNull
  public static ViewAssetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component; the chain ends in the two-argument
    // deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAssetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument form forwards to the four-argument overload, adding the default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAssetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent; a non-null parent also
    // supplies layout params for the root even when it is not attached.
    return ViewDataBinding.<ViewAssetPriceBinding>inflateInternal(inflater, R.layout.view_asset_price, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewAssetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root stays detached and its own layout params from
    // the XML are not applied.
    return ViewDataBinding.<ViewAssetPriceBinding>inflateInternal(inflater, R.layout.view_asset_price, null, false, component);
  }

  public static ViewAssetPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAssetPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_asset_price layout; the base bind looks up the
    // subclass by this layout id.
    return (ViewAssetPriceBinding)bind(component, view, R.layout.view_asset_price);
  }
}
