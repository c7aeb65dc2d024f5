/*
 * Wraps a layout whose root is a CardView holding one GenericListItemView and gives callers typed
 * access to both. inflate builds the layout and hands its root to bind. bind looks up the child by
 * ViewIds.cardItem and either returns a binding or throws a NullPointerException naming the
 * missing id.
 */
package app.viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;

import app.analytics.LayoutIds;
import app.analytics.ViewIds;

public final class CardListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GenericListItemView item;

  private CardListItemBinding(@NonNull CardView rootView, @NonNull GenericListItemView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, which bind needs. Because the view
    // is then attached separately, a true flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.cardListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cardItem;
      GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      return new CardListItemBinding((CardView) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
