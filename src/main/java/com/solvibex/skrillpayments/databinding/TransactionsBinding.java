/*
 * Wraps the activity_all_transactions_v2 layout, whose FrameLayout root holds a RecyclerView, a
 * SwipeRefreshLayout and a NoTransactionsView. inflate always passes through bind, which checks
 * the three ids in that order and either builds the binding or throws naming the first absent id.
 * Callers then get the three views as final fields.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.transactions.widget.NoTransactionsView;

/**
 * Generated binding for activity_all_transactions_v2.xml: the views the callers use, looked up by id.
 */
public final class TransactionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView transactionsList;

  /**
   * Looked up from the root independently of transactionsList, since findChildViewById searches
   * all descendants; the list need not be a direct child of the root for bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout transactionsListContainer;

  /**
   * Custom view class from the widget package; the view at this id must be an instance of it or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NoTransactionsView viewNoTransactions;

  private TransactionsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView transactionsList, @NonNull SwipeRefreshLayout transactionsListContainer, @NonNull NoTransactionsView viewNoTransactions) {
    this.rootView = rootView;
    this.transactionsList = transactionsList;
    this.transactionsListContainer = transactionsListContainer;
    this.viewNoTransactions = viewNoTransactions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; with attachToParent true and a null parent, the addView call
    // below throws.
    View root = inflater.inflate(R.layout.activity_all_transactions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.transactionsList;
      RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsList == null) {
        break missingId;
      }

      id = R.id.transactionsListContainer;
      SwipeRefreshLayout transactionsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsListContainer == null) {
        break missingId;
      }

      id = R.id.viewNoTransactions;
      NoTransactionsView viewNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewNoTransactions == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast then requires the root to
      // be a FrameLayout.
      return new TransactionsBinding((FrameLayout) rootView, transactionsList, transactionsListContainer, viewNoTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
