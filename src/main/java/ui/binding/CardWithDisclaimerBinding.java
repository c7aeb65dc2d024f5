/*
 * Wraps a layout whose root is a CardWithDisclaimerView. inflate creates the tree and hands it to
 * bind, which casts the root and keeps it twice, as getRoot's result and as the public view field,
 * so both refer to one object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.card.CardWithDisclaimerView;

public final class CardWithDisclaimerBinding implements ViewBinding {
  @NonNull
  private final CardWithDisclaimerView rootView;

  @NonNull
  public final CardWithDisclaimerView view;

  private CardWithDisclaimerBinding(@NonNull CardWithDisclaimerView rootView,
      @NonNull CardWithDisclaimerView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public CardWithDisclaimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself, not parent. The manual addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.card_with_disclaimer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is some other view type. No child lookup is
    // needed because the root is the only view this binding exposes.
    CardWithDisclaimerView view = (CardWithDisclaimerView) rootView;

    return new CardWithDisclaimerBinding((CardWithDisclaimerView) rootView, view);
  }
}
