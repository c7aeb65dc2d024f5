/*
 * Wraps an already inflated card view and resolves its icon and title children into final fields.
 * Only bind is offered, so the caller must inflate the layout or supply the view itself.
 */
package app.viewbinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ViewIds;
import com.fenretia.wallet.components.card.CardView;

public final class CardImageBinding2 implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  private CardImageBinding2(@NonNull CardView root, @NonNull AppCompatImageView icon,
      @NonNull TextView titleText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardImageBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The icon is sought first, then the title. The first null jumps to the exception, with id
    // still naming that view.
    missingId: {
      id = ViewIds.card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new CardImageBinding2((CardView) rootView, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
