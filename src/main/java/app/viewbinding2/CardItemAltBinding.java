/*
 * Wraps a card layout whose root is itself the card and which holds one list-item child, giving
 * typed references to both. inflate creates the view tree from LayoutIds.cardItemAlt and hands the
 * root to bind, which looks up the child and throws if it is absent.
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

public final class CardItemAltBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind fills both from one cast of the root, so changes through
   * either reference affect the same view.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final GenericListItemView item;

  private CardItemAltBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull GenericListItemView item) {
    this.rootView = rootView;
    this.card = card;
    this.item = item;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the view; adding happens next, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.cardItemAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardItemAltBinding.bind(root);
  }

  @NonNull
  public static CardItemAltBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      CardView card = (CardView) rootView;

      id = ViewIds.item;
      GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      return new CardItemAltBinding((CardView) rootView, card, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
