/*
 * Wraps a layout made of a single disclaimer card view, which is both the root and the only public
 * field. inflate expands it without attaching, optionally adds it to the parent, and then bind
 * casts the root. No child lookups happen, so the only failures are a null root or a root of
 * another type.
 */
package app.databinding;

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

  /**
   * The same instance as rootView, exposed as a public field so callers reach it by the layout's
   * view name.
   */
  @NonNull
  public final CardWithDisclaimerView disclaimerCard;

  private CardWithDisclaimerBinding(@NonNull CardWithDisclaimerView rootView,
      @NonNull CardWithDisclaimerView disclaimerCard) {
    this.rootView = rootView;
    this.disclaimerCard = disclaimerCard;
  }

  @Override
  @NonNull
  public CardWithDisclaimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources.LayoutIds.cardWithDisclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithDisclaimerBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup runs that would otherwise fail first. The
    // message names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardWithDisclaimerView disclaimerCard = (CardWithDisclaimerView) rootView;

    return new CardWithDisclaimerBinding((CardWithDisclaimerView) rootView, disclaimerCard);
  }
}
