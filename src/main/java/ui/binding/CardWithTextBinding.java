/*
 * Binds an already inflated card tree to typed fields for its container, icon and three text
 * views; there is no inflate step here. bind looks each child up by ID in the order container,
 * icon, title, subtitle, value. On the first miss it leaves the labeled block carrying that ID and
 * throws a NullPointerException naming it. The root must itself be a CardView, and it is exposed
 * both as the root and as card.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;

public final class CardWithTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private CardWithTextBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id first, so after a break the variable names the view that was not found.
    missingId: {
      id = com.solvibex.skrillpayments.R.id.card_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast runs after the container check, so a missing card_container is reported before a
      // wrongly typed root can raise ClassCastException.
      CardView card = (CardView) rootView;

      id = com.solvibex.skrillpayments.R.id.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The constructor takes subtitleText before titleText, which is the reverse of the order in
      // which bind found them. Arguments here must be matched by name.
      return new CardWithTextBinding((CardView) rootView, card, container, icon, subtitleText,
          titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
