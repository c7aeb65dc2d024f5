/*
 * Holds typed references to the four child views of a linear-layout screen: a recycler list, a
 * search view and two text views. Both inflate overloads end in bind. bind looks up each child by
 * id and throws one NullPointerException that names the first id it cannot find. The private
 * constructor sets every field once, and no field is reassigned afterwards.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.legacycomponents.sexy.SexySearchView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_search.xml: the views the callers use, looked up by id.
 */
public final class ActivityCryptoSearchBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCryptoOptions;

  @NonNull
  public final SexySearchView searchView;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvQuoteCurrency;

  private ActivityCryptoSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCryptoOptions, @NonNull SexySearchView searchView, @NonNull TextView tvNoResults, @NonNull TextView tvQuoteCurrency) {
    this.rootView = rootView;
    this.rvCryptoOptions = rvCryptoOptions;
    this.searchView = searchView;
    this.tvNoResults = tvNoResults;
    this.tvQuoteCurrency = tvQuoteCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crypto_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it names the view that was not found.
    // For example, if only tvNoResults is absent, the first two lookups pass and the message names
    // tvNoResults; tvQuoteCurrency is never checked.
    missingId: {
      id = R.id.rvCryptoOptions;
      RecyclerView rvCryptoOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvCryptoOptions == null) {
        break missingId;
      }

      id = R.id.searchView;
      SexySearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tvQuoteCurrency;
      TextView tvQuoteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteCurrency == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityCryptoSearchBinding((LinearLayout) rootView, rvCryptoOptions, searchView, tvNoResults, tvQuoteCurrency);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
