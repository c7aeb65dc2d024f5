/*
 * Binds a layout whose ConstraintLayout root contains one CardWithDisclaimerView, found by ID.
 * inflate inflates the layout and passes it to bind. bind either returns a binding that holds the
 * root and the card, or throws a NullPointerException naming the missing ID.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import com.fenretia.wallet.components.card.CardWithDisclaimerView;

public final class CardWithDisclaimerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardWithDisclaimerView cardWithDisclaimer;

  private CardWithDisclaimerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CardWithDisclaimerView cardWithDisclaimer) {
    this.rootView = rootView;
    this.cardWithDisclaimer = cardWithDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithDisclaimerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that the inflater returns the layout root
    // itself rather than the parent, and bind works on that root.
    View root = inflater.inflate(LayoutIds.cardWithDisclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithDisclaimerBinding2 bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, while id keeps the
    // ID that was searched.
    missingId: {
      id = ViewIds.cardWithDisclaimer;
      CardWithDisclaimerView cardWithDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cardWithDisclaimer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new CardWithDisclaimerBinding2((ConstraintLayout) rootView, cardWithDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
