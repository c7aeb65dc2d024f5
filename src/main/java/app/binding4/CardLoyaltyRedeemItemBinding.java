/*
 * Binds the loyalty redeem card layout. inflate builds the layout and passes its root to bind.
 * bind finds the one required list item view under that root and pairs it with the root cast to
 * CardView. If the item is missing, bind throws an exception naming its resource.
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
import com.fenretia.wallet.components.listitem.LoyaltyRedeemListItemView;

public final class CardLoyaltyRedeemItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LoyaltyRedeemListItemView loyaltyRedeemItemView;

  private CardLoyaltyRedeemItemBinding(@NonNull CardView rootView,
      @NonNull LoyaltyRedeemListItemView loyaltyRedeemItemView) {
    this.rootView = rootView;
    this.loyaltyRedeemItemView = loyaltyRedeemItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoyaltyRedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is done separately, so the same bind
    // path runs either way, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.card_loyalty_redeem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoyaltyRedeemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.loyalty_redeem_item_view;
      LoyaltyRedeemListItemView loyaltyRedeemItemView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemItemView == null) {
        break missingId;
      }

      // The CardView cast happens only after the child is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new CardLoyaltyRedeemItemBinding((CardView) rootView, loyaltyRedeemItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
