/*
 * Wraps the transaction list item layout, whose root is itself a TransactionListItemView, in a
 * view binding. inflate creates the layout and passes the root to bind, which null-checks and
 * casts it, so getRoot and transactionListItemView return the same object.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources7.LayoutIds;

import com.fenretia.wallet.components.listitem.TransactionListItemView;

public final class TransactionListItemBinding implements ViewBinding {
  @NonNull
  private final TransactionListItemView rootView;

  @NonNull
  public final TransactionListItemView transactionListItemView;

  private TransactionListItemBinding(@NonNull TransactionListItemView rootView,
      @NonNull TransactionListItemView transactionListItemView) {
    this.rootView = rootView;
    this.transactionListItemView = transactionListItemView;
  }

  @Override
  @NonNull
  public TransactionListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws in addView. Otherwise parent only shapes the
    // root's layout params.
    View root = inflater.inflate(LayoutIds.transaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. No child lookup is needed because the
    // root is the item view.
    TransactionListItemView transactionListItemView = (TransactionListItemView) rootView;

    return new TransactionListItemBinding(transactionListItemView, transactionListItemView);
  }
}
