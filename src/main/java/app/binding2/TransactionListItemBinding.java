/*
 * Wraps a layout whose root is a TransactionListItemView, and exposes that one view both as
 * getRoot and as item. inflate creates the layout unattached, adds it to the parent only when
 * asked, and passes it to bind, which only checks for null and casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;
import com.fenretia.wallet.components.listitem.TransactionListItemView;

public final class TransactionListItemBinding implements ViewBinding {
  @NonNull
  private final TransactionListItemView rootView;

  @NonNull
  public final TransactionListItemView item;

  private TransactionListItemBinding(@NonNull TransactionListItemView rootView,
      @NonNull TransactionListItemView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public TransactionListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.transactionListItem, parent, false);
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
    // No child lookup is needed. A root of another type throws ClassCastException, and item and
    // rootView end up as the same view.
    TransactionListItemView item = (TransactionListItemView) rootView;
    return new TransactionListItemBinding((TransactionListItemView) rootView, item);
  }
}
