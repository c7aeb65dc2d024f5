/*
 * Binds the crypto asset layout so code can reach its asset info view, container, chart, icon,
 * progress bar, price view and two text views by field. bind looks up the eight children one after
 * another beneath the given root. It constructs the binding only once every one is found; the
 * first absence ends the search with an exception naming that id. inflate attaches the layout to a
 * parent and binds the parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.card.crypto.AssetInfoView;
import com.fenretia.wallet.components.card.crypto.PriceView;
import com.fenretia.wallet.components.freeatoms.FastChartView;

public final class CryptoAssetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AssetInfoView assetInfo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FastChartView chart;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PriceView price;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private CryptoAssetBinding(@NonNull View rootView, @NonNull AssetInfoView assetInfo,
      @NonNull ConstraintLayout container, @NonNull FastChartView chart, @NonNull ImageView icon,
      @NonNull ProgressBar progress, @NonNull PriceView price, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.assetInfo = assetInfo;
    this.container = container;
    this.chart = chart;
    this.icon = icon;
    this.progress = progress;
    this.price = price;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoAssetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // Example: if assetInfo, container, chart and icon are present but progress is absent, the
    // fifth check breaks out with id equal to IdResources.progress, and the price and text views
    // are never searched.
    missingId: {
      id = IdResources.assetInfo;
      AssetInfoView assetInfo = ViewBindings.findChildViewById(rootView, id);
      if (assetInfo == null) {
        break missingId;
      }

      // The container field comes from the assetContainer id, and the icon field further down
      // comes from assetIcon; these field names differ from their ids.
      id = IdResources.assetContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.chart;
      FastChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = IdResources.assetIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdResources.price;
      PriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = IdResources.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = IdResources.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Every argument here is non-null, since each null result above leaves the block before this
      // point.
      return new CryptoAssetBinding(rootView, assetInfo, container, chart, icon, progress, price,
          primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CryptoAssetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise reach inflate, so this explicit throw backs up the @NonNull
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because inflate attaches to parent, bind searches parent's whole child list, and the
    // returned binding's root is parent rather than the layout's own top view.
    inflater.inflate(LayoutIds.cryptoAsset, parent);
    return CryptoAssetBinding.bind(parent);
  }
}
