/*
 * Wraps the card-with-disclaimer layout, whose root view is itself the card, so getRoot and the
 * card field return the same object; inflate builds the layout and hands its root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

import com.fenretia.wallet.components.card.CardWithDisclaimerView;

public final class CardWithDisclaimerBinding implements ViewBinding {
  @NonNull
  private final CardWithDisclaimerView rootView;

  @NonNull
  public final CardWithDisclaimerView card;

  private CardWithDisclaimerBinding(@NonNull CardWithDisclaimerView rootView,
      @NonNull CardWithDisclaimerView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public CardWithDisclaimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params from parent,
    // while the returned view is still the layout root and not parent.
    View root = inflater.inflate(LayoutIds.cardWithDisclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithDisclaimerBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a CardWithDisclaimerView.
    CardWithDisclaimerView card = (CardWithDisclaimerView) rootView;

    return new CardWithDisclaimerBinding((CardWithDisclaimerView) rootView, card);
  }
}
