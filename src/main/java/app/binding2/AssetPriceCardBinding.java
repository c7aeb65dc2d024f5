/*
 * Wraps an inflated asset price card so callers reach its views through typed fields instead of
 * repeated id lookups. inflate builds the view tree and passes it to bind, which checks the one
 * required child, the asset price view, and then casts the root to CardView. Because of that cast,
 * getRoot and card return the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.crypto.AssetPriceView;

public final class AssetPriceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final AssetPriceView assetPrice;

  @NonNull
  public final CardView card;

  private AssetPriceCardBinding(@NonNull CardView rootCard, @NonNull AssetPriceView assetPrice,
      @NonNull CardView card) {
    this.rootCard = rootCard;
    this.assetPrice = assetPrice;
    this.card = card;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static AssetPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout parameters. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds2.assetPriceCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetPriceCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = ViewIds.assetPrice;
      AssetPriceView assetPrice = ViewBindings.findChildViewById(rootView, id);
      if (assetPrice == null) {
        break missingId;
      }

      // The cast runs only after the child lookup succeeds, so a missing asset price view is
      // reported before a root of the wrong type.
      CardView card = (CardView) rootView;

      return new AssetPriceCardBinding((CardView) rootView, assetPrice, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
