/*
 * Exposes the status_card layout's ConstraintLayout root, a card and a status list item. inflate
 * builds the tree and calls bind. bind requires both children and throws, naming the first one it
 * cannot find.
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

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;

import com.solvibex.skrillpayments.R;

public final class StatusCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final StatusActionListItemView statusItem;

  private StatusCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull StatusActionListItemView statusItem) {
    this.rootView = rootView;
    this.card = card;
    this.statusItem = statusItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params; attachment is left to addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // statusItem is read from cardStatusItem. If card was found but this view is not, the
      // message ends with id/cardStatusItem.
      id = R.id.cardStatusItem;
      StatusActionListItemView statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      return new StatusCardBinding((ConstraintLayout) rootView, card, statusItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
