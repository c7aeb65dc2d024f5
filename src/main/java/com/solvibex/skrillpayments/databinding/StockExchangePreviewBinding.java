/*
 * Wraps the inflated activity_stock_exchange_preview layout, whose root is a FrameLayout, and
 * holds direct references to nine text views and a submit button so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, which is also the entry point for a view tree
 * inflated elsewhere. bind resolves every required id before building anything, and throws if any
 * id is absent, so a constructed binding never holds a null view. All fields are final, so one
 * binding describes one view tree for its whole lifetime.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_stock_exchange_preview.xml: the views the callers use, looked up by id.
 */
public final class StockExchangePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so a root of any other type
   * fails with ClassCastException, and only after all ten child lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dvDayTradesInfo;

  @NonNull
  public final TextView tvDayTradesLeftValue;

  @NonNull
  public final TextView tvOrderAmountLabel;

  @NonNull
  public final TextView tvOrderAmountReceiveValue;

  @NonNull
  public final TextView tvOrderAmountValue;

  @NonNull
  public final TextView tvOrderPricePerShareValue;

  @NonNull
  public final TextView tvRegulatoryFeeLabel;

  @NonNull
  public final TextView tvRegulatoryFeeValue;

  @NonNull
  public final TextView tvTermsPrivacy;

  /**
   * This Button class comes from the components package, not android.widget, so the view at
   * submitButton must be an instance of that class or bind fails with ClassCastException when
   * assigning it.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private StockExchangePreviewBinding(@NonNull FrameLayout rootView, @NonNull TextView dvDayTradesInfo, @NonNull TextView tvDayTradesLeftValue, @NonNull TextView tvOrderAmountLabel, @NonNull TextView tvOrderAmountReceiveValue, @NonNull TextView tvOrderAmountValue, @NonNull TextView tvOrderPricePerShareValue, @NonNull TextView tvRegulatoryFeeLabel, @NonNull TextView tvRegulatoryFeeValue, @NonNull TextView tvTermsPrivacy, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.dvDayTradesInfo = dvDayTradesInfo;
    this.tvDayTradesLeftValue = tvDayTradesLeftValue;
    this.tvOrderAmountLabel = tvOrderAmountLabel;
    this.tvOrderAmountReceiveValue = tvOrderAmountReceiveValue;
    this.tvOrderAmountValue = tvOrderAmountValue;
    this.tvOrderPricePerShareValue = tvOrderPricePerShareValue;
    this.tvRegulatoryFeeLabel = tvRegulatoryFeeLabel;
    this.tvRegulatoryFeeValue = tvRegulatoryFeeValue;
    this.tvTermsPrivacy = tvTermsPrivacy;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockExchangePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockExchangePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent,
    // while a given parent still supplies layout params; attachToParent true requires a non-null
    // parent because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_stock_exchange_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockExchangePreviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with id still set to that missing
    // id, which the message after the block reports.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both dvDayTradesInfo and
      // tvTermsPrivacy are absent only dvDayTradesInfo is reported.
      id = R.id.dvDayTradesInfo;
      TextView dvDayTradesInfo = ViewBindings.findChildViewById(rootView, id);
      if (dvDayTradesInfo == null) {
        break missingId;
      }

      id = R.id.tvDayTradesLeftValue;
      TextView tvDayTradesLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTradesLeftValue == null) {
        break missingId;
      }

      id = R.id.tvOrderAmountLabel;
      TextView tvOrderAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderAmountReceiveValue;
      TextView tvOrderAmountReceiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountReceiveValue == null) {
        break missingId;
      }

      id = R.id.tvOrderAmountValue;
      TextView tvOrderAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountValue == null) {
        break missingId;
      }

      id = R.id.tvOrderPricePerShareValue;
      TextView tvOrderPricePerShareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPricePerShareValue == null) {
        break missingId;
      }

      id = R.id.tvRegulatoryFeeLabel;
      TextView tvRegulatoryFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulatoryFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvRegulatoryFeeValue;
      TextView tvRegulatoryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulatoryFeeValue == null) {
        break missingId;
      }

      id = R.id.tvTermsPrivacy;
      TextView tvTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new StockExchangePreviewBinding((FrameLayout) rootView, dvDayTradesInfo, tvDayTradesLeftValue, tvOrderAmountLabel, tvOrderAmountReceiveValue, tvOrderAmountValue, tvOrderPricePerShareValue, tvRegulatoryFeeLabel, tvRegulatoryFeeValue, tvTermsPrivacy, submitButton);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
