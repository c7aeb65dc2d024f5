/*
 * Gives typed access to the details_list_item layout: its ConstraintLayout root, a square label
 * button, a card, a details list item and a status list item. inflate builds the views and calls
 * bind. bind looks up the four children in order and either returns the populated binding or
 * throws for the first ID it cannot find.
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
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;

import ni.R;

public final class DetailsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareLabelButtonView squareButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final DetailsListItemView detailsItem;

  @NonNull
  public final StatusActionListItemView statusItem;

  private DetailsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareLabelButtonView squareButton, @NonNull CardView card,
      @NonNull DetailsListItemView detailsItem, @NonNull StatusActionListItemView statusItem) {
    this.rootView = rootView;
    this.squareButton = squareButton;
    this.card = card;
    this.detailsItem = detailsItem;
    this.statusItem = statusItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach the view; attachment happens
    // only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not match these IDs: squareButton is read from detailsButton and statusItem
      // from detailsStatusItem, while card uses the shared card ID.
      id = R.id.detailsButton;
      SquareLabelButtonView squareButton = ViewBindings.findChildViewById(rootView, id);
      if (squareButton == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.detailsItem;
      DetailsListItemView detailsItem = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem == null) {
        break missingId;
      }

      id = R.id.detailsStatusItem;
      StatusActionListItemView statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      return new DetailsListItemBinding((ConstraintLayout) rootView, squareButton, card, detailsItem,
          statusItem);
    }
    // If only detailsStatusItem is missing, the first three lookups succeed, id stays at that ID,
    // and the message ends with id/detailsStatusItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
