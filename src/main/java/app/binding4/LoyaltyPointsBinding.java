/*
 * Binds the loyalty-points layout, a card whose only required child is a LoyaltyPointsView.
 * inflate builds the tree and hands it to bind, which finds that child or throws naming its id.
 * There is no parent-less inflate overload, so callers pass null and false themselves.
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
import com.fenretia.wallet.gui.components.listitem.LoyaltyPointsView;

public final class LoyaltyPointsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LoyaltyPointsView loyaltyPoints;

  private LoyaltyPointsBinding(@NonNull CardView rootView,
      @NonNull LoyaltyPointsView loyaltyPoints) {
    this.rootView = rootView;
    this.loyaltyPoints = loyaltyPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the card itself. If attachToParent is true, the
    // view is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.loyaltyPoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = ViewIds.loyaltyPoints;
      LoyaltyPointsView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      // The layout's outer view must be a CardView, or this cast throws a ClassCastException
      // instead of the missing-view exception.
      return new LoyaltyPointsBinding((CardView) rootView, loyaltyPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
