/*
 * Binds a coin network list item whose root view is itself the item view, so bind does no child
 * lookups. inflate creates the tree and calls bind, which checks for null and casts the root, so
 * getRoot and coinNetworkItem return the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;

import com.fenretia.wallet.components.listitem.CoinNetworkListItemView;

public final class CoinNetworkItemBinding implements ViewBinding {
  @NonNull
  private final CoinNetworkListItemView rootItem;

  @NonNull
  public final CoinNetworkListItemView coinNetworkItem;

  private CoinNetworkItemBinding(@NonNull CoinNetworkListItemView rootItem,
      @NonNull CoinNetworkListItemView coinNetworkItem) {
    this.rootItem = rootItem;
    this.coinNetworkItem = coinNetworkItem;
  }

  @Override
  @NonNull
  public CoinNetworkListItemView getRoot() {
    return rootItem;
  }

  @NonNull
  public static CoinNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.coinNetworkItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinNetworkItemBinding bind(@NonNull View rootView) {
    // There are only two ways for this to fail: a null root, reported with the parameter name, or
    // a root that is not a CoinNetworkListItemView, which throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoinNetworkListItemView coinNetworkItem = (CoinNetworkListItemView) rootView;

    return new CoinNetworkItemBinding((CoinNetworkListItemView) rootView, coinNetworkItem);
  }
}
