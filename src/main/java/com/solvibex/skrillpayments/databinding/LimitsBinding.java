package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for limits.xml: the views the callers use, looked up by id.
 */
public final class LimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button purchases;

  @NonNull
  public final TextView tvDailyPurchasesLimitsLimit;

  @NonNull
  public final TextView tvDailyPurchasesLimitsTotal;

  @NonNull
  public final TextView tvDailyTransactionsLeft;

  @NonNull
  public final TextView tvDailyWithdrawsLimitsLimit;

  @NonNull
  public final TextView tvDailyWithdrawsLimitsTotal;

  @NonNull
  public final TextView tvWithdrawsTransactionsLeft;

  @NonNull
  public final Button withdraws;

  private LimitsBinding(@NonNull LinearLayout rootView, @NonNull Button purchases, @NonNull TextView tvDailyPurchasesLimitsLimit, @NonNull TextView tvDailyPurchasesLimitsTotal, @NonNull TextView tvDailyTransactionsLeft, @NonNull TextView tvDailyWithdrawsLimitsLimit, @NonNull TextView tvDailyWithdrawsLimitsTotal, @NonNull TextView tvWithdrawsTransactionsLeft, @NonNull Button withdraws) {
    this.rootView = rootView;
    this.purchases = purchases;
    this.tvDailyPurchasesLimitsLimit = tvDailyPurchasesLimitsLimit;
    this.tvDailyPurchasesLimitsTotal = tvDailyPurchasesLimitsTotal;
    this.tvDailyTransactionsLeft = tvDailyTransactionsLeft;
    this.tvDailyWithdrawsLimitsLimit = tvDailyWithdrawsLimitsLimit;
    this.tvDailyWithdrawsLimitsTotal = tvDailyWithdrawsLimitsTotal;
    this.tvWithdrawsTransactionsLeft = tvWithdrawsTransactionsLeft;
    this.withdraws = withdraws;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.purchases;
      Button purchases = ViewBindings.findChildViewById(rootView, id);
      if (purchases == null) {
        break missingId;
      }

      id = R.id.tvDailyPurchasesLimitsLimit;
      TextView tvDailyPurchasesLimitsLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPurchasesLimitsLimit == null) {
        break missingId;
      }

      id = R.id.tvDailyPurchasesLimitsTotal;
      TextView tvDailyPurchasesLimitsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPurchasesLimitsTotal == null) {
        break missingId;
      }

      id = R.id.tvDailyTransactionsLeft;
      TextView tvDailyTransactionsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTransactionsLeft == null) {
        break missingId;
      }

      id = R.id.tvDailyWithdrawsLimitsLimit;
      TextView tvDailyWithdrawsLimitsLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyWithdrawsLimitsLimit == null) {
        break missingId;
      }

      id = R.id.tvDailyWithdrawsLimitsTotal;
      TextView tvDailyWithdrawsLimitsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyWithdrawsLimitsTotal == null) {
        break missingId;
      }

      id = R.id.tvWithdrawsTransactionsLeft;
      TextView tvWithdrawsTransactionsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawsTransactionsLeft == null) {
        break missingId;
      }

      id = R.id.withdraws;
      Button withdraws = ViewBindings.findChildViewById(rootView, id);
      if (withdraws == null) {
        break missingId;
      }

      return new LimitsBinding((LinearLayout) rootView, purchases, tvDailyPurchasesLimitsLimit, tvDailyPurchasesLimitsTotal, tvDailyTransactionsLeft, tvDailyWithdrawsLimitsLimit, tvDailyWithdrawsLimitsTotal, tvWithdrawsTransactionsLeft, withdraws);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
