/*
 * Links the inflated card_image tree to typed fields. inflate builds the tree and passes its root
 * to bind, which casts that root to CardView and looks up the titled image child by id. card and
 * the private root field hold the same view, so getRoot and card return one object.
 */
package deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.imageview.TitledImageView;
import resources.ids.ConstantResourceIds;
import resources.ids.ViewIds;

/**
 * View binding for the {@code card_image} layout.
 */
public final class CardImageBinding implements ViewBinding {

  @NonNull
  private final CardView rootCard;

  @NonNull
  public final CardView card;

  @NonNull
  public final TitledImageView image;

  private CardImageBinding(@NonNull CardView rootCard, @NonNull CardView card,
      @NonNull TitledImageView image) {
    this.rootCard = rootCard;
    this.card = card;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, so bind
    // receives the right view; parent still supplies layout params.
    View root = inflater.inflate(ConstantResourceIds.card_image, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a CardView.
      CardView card = (CardView) rootView;

      id = ViewIds.titled_image;
      TitledImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CardImageBinding((CardView) rootView, card, image);
    }
    // Reached only through the break, when the lookup returned null; getResourceName turns the
    // integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
