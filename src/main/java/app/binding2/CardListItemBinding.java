/*
 * Binds the card_list_item layout, whose root is itself a CardView holding a GenericListItemView.
 * inflate builds the tree and passes it to bind, which casts the root and looks up the single list
 * item child. If that child is absent, bind throws a NullPointerException carrying the child's
 * resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;


public final class CardListItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final CardView card;

  @NonNull
  public final GenericListItemView listItem;

  private CardListItemBinding(@NonNull CardView root, @NonNull CardView card,
      @NonNull GenericListItemView listItem) {
    this.root = root;
    this.card = card;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.fxrate.LayoutIds2.card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    // The root view also serves as the card field, so root and card are the same object. The cast
    // runs before any lookup, so a root that is not a CardView fails with ClassCastException even
    // when list_item is present.
    CardView card = (CardView) rootView;

    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = app.fxrate.ViewIds.list_item;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      return new CardListItemBinding(card, card, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
