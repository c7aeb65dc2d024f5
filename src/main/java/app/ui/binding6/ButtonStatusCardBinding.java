/*
 * Wraps the button_status_card layout so callers get typed references to its root
 * ConstraintLayout, a square label button, a card and a status list item without repeated lookups.
 * inflate builds the view tree and hands it to bind. bind finds each required child in a fixed
 * order and either returns a fully populated instance or throws, naming the first absent ID. The
 * constructor is private, so these two static methods are the only way to obtain an instance.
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

public final class ButtonStatusCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareLabelButtonView squareButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final StatusActionListItemView statusItem;

  private ButtonStatusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareLabelButtonView squareButton, @NonNull CardView card,
      @NonNull StatusActionListItemView statusItem) {
    this.rootView = rootView;
    this.squareButton = squareButton;
    this.card = card;
    this.statusItem = statusItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it. Attaching is done separately below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.button_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonStatusCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the IDs here: squareButton comes from statusCardButton and
      // statusItem from buttonStatusItem, while card uses the plain card ID.
      id = R.id.statusCardButton;
      SquareLabelButtonView squareButton = ViewBindings.findChildViewById(rootView, id);
      if (squareButton == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.buttonStatusItem;
      StatusActionListItemView statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      return new ButtonStatusCardBinding((ConstraintLayout) rootView, squareButton, card,
          statusItem);
    }
    // getResourceName gives a name of the form package:type/entry. For example, if the button and
    // card are found but buttonStatusItem is not, id is left at that ID and the message ends with
    // id/buttonStatusItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
