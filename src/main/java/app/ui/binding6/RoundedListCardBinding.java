/*
 * Exposes the rounded_list_card layout as typed fields: a ConstraintLayout root, a square label
 * button, a card, a rounded list and a status list item. inflate builds the tree and passes it to
 * bind. bind checks the four children in a fixed order and either constructs the binding or throws
 * with the resource name of the first missing one.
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
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;

import com.solvibex.skrillpayments.R;

public final class RoundedListCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareLabelButtonView squareButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final RoundedListView roundedList;

  @NonNull
  public final StatusActionListItemView statusItem;

  private RoundedListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareLabelButtonView squareButton, @NonNull CardView card,
      @NonNull RoundedListView roundedList, @NonNull StatusActionListItemView statusItem) {
    this.rootView = rootView;
    this.squareButton = squareButton;
    this.card = card;
    this.roundedList = roundedList;
    this.statusItem = statusItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rounded_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedListCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.squareButton;
      SquareLabelButtonView squareButton = ViewBindings.findChildViewById(rootView, id);
      if (squareButton == null) {
        break missingId;
      }

      // The card field is read from listCard, not from a plain card ID.
      id = R.id.listCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.roundedList;
      RoundedListView roundedList = ViewBindings.findChildViewById(rootView, id);
      if (roundedList == null) {
        break missingId;
      }

      id = R.id.statusItem;
      StatusActionListItemView statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top-level element fails here with
      // ClassCastException after all lookups pass.
      return new RoundedListCardBinding((ConstraintLayout) rootView, squareButton, card, roundedList,
          statusItem);
    }
    // For example, if roundedList is absent, id is left at roundedList and the message ends with
    // id/roundedList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
