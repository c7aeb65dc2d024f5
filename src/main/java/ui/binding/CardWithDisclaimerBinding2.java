/*
 * Gives typed access to a layout whose root view is itself a CardWithDisclaimerView. inflate
 * builds that view and hands it to bind, which casts the root and stores the same object in both
 * fields, so the binding holds no separate child view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.card.CardWithDisclaimerView;

public final class CardWithDisclaimerBinding2 implements ViewBinding {
  @NonNull
  private final CardWithDisclaimerView root;

  @NonNull
  public final CardWithDisclaimerView cardWithDisclaimer;

  private CardWithDisclaimerBinding2(@NonNull CardWithDisclaimerView root,
      @NonNull CardWithDisclaimerView cardWithDisclaimer) {
    this.root = root;
    this.cardWithDisclaimer = cardWithDisclaimer;
  }

  @Override
  @NonNull
  public CardWithDisclaimerView getRoot() {
    return root;
  }

  @NonNull
  public static CardWithDisclaimerBinding2 bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would end up stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and cardWithDisclaimer are the same object. A root of any other type throws
    // ClassCastException here.
    CardWithDisclaimerView cardWithDisclaimer = (CardWithDisclaimerView) rootView;
    return new CardWithDisclaimerBinding2((CardWithDisclaimerView) rootView, cardWithDisclaimer);
  }

  @NonNull
  public static CardWithDisclaimerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params, and attaching is done by
    // hand below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(resources.LayoutIds.cardWithDisclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
