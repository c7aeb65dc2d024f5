/*
 * Exposes the views of fragment_instant_exchange under a LinearLayout root: two amount input
 * views, two text views, and an app Button under the id swapImageView. inflate turns the layout
 * into views and passes the root to bind. bind resolves the ids in declared order and throws on
 * the first one that is absent. For a layout lacking both fxRateLabel and swapImageView, the
 * message names fxRateLabel, since it is checked third and swapImageView last.
 */
package com.fenretia.wallet.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_instant_exchange.xml: the views the callers use, looked up by id.
 */
public final class FragmentInstantExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountInputView amountViewBaseCurrency;

  @NonNull
  public final AmountInputView amountViewQuoteCurrency;

  @NonNull
  public final TextView fxRateLabel;

  @NonNull
  public final TextView offlineErrorText;

  /**
   * The view under this id must be the app's Button class, because findChildViewById returns it as
   * the declared type.
   */
  @NonNull
  public final Button swapImageView;

  private FragmentInstantExchangeBinding(@NonNull LinearLayout rootView, @NonNull AmountInputView amountViewBaseCurrency, @NonNull AmountInputView amountViewQuoteCurrency, @NonNull TextView fxRateLabel, @NonNull TextView offlineErrorText, @NonNull Button swapImageView) {
    this.rootView = rootView;
    this.amountViewBaseCurrency = amountViewBaseCurrency;
    this.amountViewQuoteCurrency = amountViewQuoteCurrency;
    this.fxRateLabel = fxRateLabel;
    this.offlineErrorText = offlineErrorText;
    this.swapImageView = swapImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand, so bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_instant_exchange, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id.
    missingId: {
      id = R.id.amountViewBaseCurrency;
      AmountInputView amountViewBaseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountViewBaseCurrency == null) {
        break missingId;
      }

      id = R.id.amountViewQuoteCurrency;
      AmountInputView amountViewQuoteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountViewQuoteCurrency == null) {
        break missingId;
      }

      id = R.id.fxRateLabel;
      TextView fxRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (fxRateLabel == null) {
        break missingId;
      }

      id = R.id.offlineErrorText;
      TextView offlineErrorText = ViewBindings.findChildViewById(rootView, id);
      if (offlineErrorText == null) {
        break missingId;
      }

      id = R.id.swapImageView;
      Button swapImageView = ViewBindings.findChildViewById(rootView, id);
      if (swapImageView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root cast requires a LinearLayout.
      return new FragmentInstantExchangeBinding((LinearLayout) rootView, amountViewBaseCurrency, amountViewQuoteCurrency, fxRateLabel, offlineErrorText, swapImageView);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
