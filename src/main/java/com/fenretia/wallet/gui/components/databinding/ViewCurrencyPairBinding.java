/*
 * Binds a layout of two currency icons whose views are inflated directly into a caller-supplied
 * container, not under a root of their own. inflate adds the layout's views to the parent and then
 * binds the parent. bind finds the base and quote icons by id and either builds the holder or
 * throws a NullPointerException naming the first one missing.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.ComponentResources;
import com.fenretia.wallet.gui.components.ComponentResources.ViewIds;

public final class ViewCurrencyPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBaseCurrency;

  @NonNull
  public final AppCompatImageView ivQuoteCurrency;

  private ViewCurrencyPairBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBaseCurrency, @NonNull AppCompatImageView ivQuoteCurrency) {
    this.rootView = rootView;
    this.ivBaseCurrency = ivBaseCurrency;
    this.ivQuoteCurrency = ivQuoteCurrency;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrencyPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here, because the inflated views have nowhere else to go. This check
    // rejects null by name before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent, and its return value is
    // not needed here.
    inflater.inflate(ComponentResources.layout.view_currency_pair, parent);
    // The icons were added to the parent, so the lookups run against the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewCurrencyPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_base_currency;
      AppCompatImageView ivBaseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseCurrency == null) {
        break missingId;
      }

      id = ViewIds.iv_quote_currency;
      AppCompatImageView ivQuoteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteCurrency == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new ViewCurrencyPairBinding(rootView, ivBaseCurrency, ivQuoteCurrency);
    }
    // For example, if the base icon is present but the quote icon is not, id holds
    // ViewIds.iv_quote_currency, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
