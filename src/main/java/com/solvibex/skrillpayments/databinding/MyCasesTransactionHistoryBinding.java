/*
 * Gives callers typed access to the transaction history layout's RecyclerView and close button
 * under a FrameLayout root. The root comes from inflate, which builds the layout and hands it on,
 * or straight from the caller. bind then finds both children by id before building the instance
 * through the private constructor, so neither field can be missing.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_my_cases_transaction_history.xml: the views the callers use, looked up by id.
 */
public final class MyCasesTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final Button btnClose;

  private MyCasesTransactionHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTransactions, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.rvTransactions = rvTransactions;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCasesTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCasesTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only provides layout params. The
    // explicit addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_cases_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCasesTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, rvTransactions then btnClose. The first that returns null jumps
    // past the return with id still set to it, and that id's resource name goes into the
    // NullPointerException.
    missingId: {
      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new MyCasesTransactionHistoryBinding((FrameLayout) rootView, rvTransactions, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
