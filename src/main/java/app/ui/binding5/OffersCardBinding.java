/*
 * Binds a card layout whose root CardView also serves as the cardView field, plus one
 * OffersImageView found beneath it. inflate inflates detached, optionally adds the root to parent,
 * then bind casts the root and looks up the image, throwing a NullPointerException with the
 * image's resource name when it is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.imageview.OffersImageView;

import res.LayoutIds;
import res.ViewIds;

public final class OffersCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final OffersImageView offersImage;

  private OffersCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull OffersImageView offersImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.offersImage = offersImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.offersCard, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersCardBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException rather than the missing-id message.
    CardView cardView = (CardView) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.offersImage;
      OffersImageView offersImage = ViewBindings.findChildViewById(rootView, id);
      if (offersImage == null) {
        break missingId;
      }

      // rootView and cardView are the same object, so getRoot() and cardView return the same view.
      return new OffersCardBinding(cardView, cardView, offersImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
