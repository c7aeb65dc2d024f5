/*
 * Binds the card-with-container layout, whose root is a ConstraintLayout holding a
 * CardWithContainerView and a LinearLayout. inflate builds the layout from its resource and hands
 * the root to bind. bind finds both children by ID and throws naming the first one missing; it can
 * also be called on a root inflated elsewhere.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.card.CardWithContainerView;

public final class CardWithContainerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardWithContainerView cardWithContainer;

  @NonNull
  public final LinearLayout container;

  private CardWithContainerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CardWithContainerView cardWithContainer, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.cardWithContainer = cardWithContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching. The view is added below only when requested, and bind runs on the root in either
    // case.
    View root = inflater.inflate(LayoutIds.cardWithContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithContainerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cardWithContainer field is filled from the containerCard ID, not from an ID of the
      // same name.
      id = ViewResourceIds.containerCard;
      CardWithContainerView cardWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardWithContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new CardWithContainerBinding2((ConstraintLayout) rootView, cardWithContainer,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
