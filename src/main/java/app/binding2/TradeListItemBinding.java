/*
 * Wraps a layout whose root view is itself a TradeListItemView, exposing that one view both as the
 * root and as item.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;
import com.fenretia.wallet.components.listitem.TradeListItemView;

public final class TradeListItemBinding implements ViewBinding {
  @NonNull
  private final TradeListItemView root;

  @NonNull
  public final TradeListItemView item;

  private TradeListItemBinding(@NonNull TradeListItemView root, @NonNull TradeListItemView item) {
    this.root = root;
    this.item = item;
  }

  @Override
  @NonNull
  public TradeListItemView getRoot() {
    return root;
  }

  @NonNull
  public static TradeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so bind receives the TradeListItemView root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.trade_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeListItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null into a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. A root of any other type throws ClassCastException.
    TradeListItemView item = (TradeListItemView) rootView;

    // root and item are the same object, so changes made through either field show in both.
    return new TradeListItemBinding((TradeListItemView) rootView, item);
  }
}
