/*
 * Binds the card_status_item layout: a LinearLayout root with a CardView and a
 * StatusActionListItemView found by id beneath it. bind checks status_card first, then
 * status_item, and throws a NullPointerException naming whichever id is missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;


public final class CardStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final StatusActionListItemView statusItem;

  private CardStatusItemBinding(@NonNull LinearLayout root, @NonNull CardView card,
      @NonNull LinearLayout contentLayout, @NonNull StatusActionListItemView statusItem) {
    this.root = root;
    this.card = card;
    this.contentLayout = contentLayout;
    this.statusItem = statusItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately so that the returned
    // binding wraps this layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(app.fxrate.LayoutIds2.card_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatusItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = app.fxrate.ViewIds.status_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // contentLayout is not looked up by id. It is the root view itself, so getRoot() and
      // contentLayout return the same LinearLayout, and this cast fails only if the root is some
      // other type.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = app.fxrate.ViewIds.status_item;
      StatusActionListItemView statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      return new CardStatusItemBinding((LinearLayout) rootView, card, contentLayout, statusItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
