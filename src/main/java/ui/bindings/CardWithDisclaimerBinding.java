/*
 * Binding for a layout whose root is itself the CardWithDisclaimerView, so bind does no child
 * lookup: the root is cast once and stored both as the root and as cardView.
 */
package ui.bindings;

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
  public final CardWithDisclaimerView cardView;

  private CardWithDisclaimerBinding(@NonNull CardWithDisclaimerView rootView,
      @NonNull CardWithDisclaimerView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardWithDisclaimerView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here; callers without a parent pass null and false.
   */
  @NonNull
  public static CardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the card view itself; the optional attach follows
    // separately.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.card_with_disclaimer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithDisclaimerBinding bind(@NonNull View rootView) {
    // The only failure check, since no child is searched; a root of any other type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardWithDisclaimerView cardView = (CardWithDisclaimerView) rootView;

    return new CardWithDisclaimerBinding((CardWithDisclaimerView) rootView, cardView);
  }
}
