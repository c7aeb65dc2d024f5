/*
 * Wraps an inflated card status layout so callers reach its constraint-layout root, card, status
 * list item and square label button through typed fields instead of repeated id lookups. inflate
 * builds the view tree from the layout resource, adds it to the parent only when asked, then hands
 * it to bind. bind looks up each child by id and constructs the binding only when all three are
 * found.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;

import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of layout_component_card_status_button.
 */
public final class CardStatusButtonBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final StatusActionListItemView statusActionListItem;

  @NonNull
  public final SquareLabelButtonView squareLabelButton;

  private CardStatusButtonBinding(
      @NonNull ConstraintLayout root,
      @NonNull CardView cardView,
      @NonNull StatusActionListItemView statusActionListItem,
      @NonNull SquareLabelButtonView squareLabelButton) {
    this.root = root;
    this.cardView = cardView;
    this.statusActionListItem = statusActionListItem;
    this.squareLabelButton = squareLabelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardStatusButtonBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first gap: if the card exists but the status item
    // does not, id still holds R.id.statusActionListItem when the block exits, and that name
    // appears in the exception.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.statusActionListItem;
      StatusActionListItemView statusActionListItem = ViewBindings.findChildViewById(rootView, id);
      if (statusActionListItem == null) {
        break missingId;
      }

      id = R.id.squareLabelButton;
      SquareLabelButtonView squareLabelButton = ViewBindings.findChildViewById(rootView, id);
      if (squareLabelButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CardStatusButtonBinding((ConstraintLayout) rootView, cardView,
          statusActionListItem, squareLabelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_component_card_status_button, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
