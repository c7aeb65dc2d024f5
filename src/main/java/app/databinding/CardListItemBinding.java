/*
 * Binds a list-item layout whose root is itself a card holding one generic list-item child.
 * inflate expands the layout without attaching, optionally adds it to the parent, and hands it to
 * bind. bind casts the root, finds the single child by ID, and throws a NullPointerException
 * naming that ID if the child is absent.
 */
package app.databinding;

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
  private final CardView rootView;

  /**
   * The same object as rootView, because bind stores the one cast view in both fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final GenericListItemView itemView;

  private CardListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull GenericListItemView itemView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources.LayoutIds.cardListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the card view, so no lookup is needed. The cast alone fails, with
      // ClassCastException, if the layout root is another type.
      CardView cardView = (CardView) rootView;

      id = Resources.Ids.listItem;
      GenericListItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the private root and once as the public cardView.
      return new CardListItemBinding((CardView) rootView, cardView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
