/*
 * Binds the status action card layout, whose root is a CardView holding one required
 * StatusActionListItemView. inflate creates the layout and delegates to bind, which casts the
 * root, looks up the child by id and builds the binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;

public final class CardStatusActionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, exposed publicly as a CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final StatusActionListItemView statusActionItemView;

  private CardStatusActionItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull StatusActionListItemView statusActionItemView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.statusActionItemView = statusActionItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatusActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_status_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatusActionItemBinding bind(@NonNull View rootView) {
    // This cast runs before the child lookup, so a root that is not a CardView fails with
    // ClassCastException even if the child exists.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = ViewIds.status_action_item_view;
      StatusActionListItemView statusActionItemView = ViewBindings.findChildViewById(rootView, id);
      if (statusActionItemView == null) {
        break missingId;
      }

      return new CardStatusActionItemBinding(cardView, cardView, statusActionItemView);
    }
    // id still holds the id that failed, so the message carries its full resource name in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
