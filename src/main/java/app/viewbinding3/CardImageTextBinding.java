/*
 * Binds the card_image_text layout: one card, two images and a label are found by id under a
 * ConstraintLayout root and kept in final public fields. inflate creates the tree, optionally adds
 * it to the parent and then calls bind, so both entry points share one validation path. bind
 * either returns a complete binding or throws a NullPointerException naming the first missing id;
 * it never returns a partial one.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is found under the id textCard, not card, so the field name and the id are renamed
   * separately.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView secondImage;

  /**
   * secondImage comes before label in the parameters but not in the fields. The assignments match
   * by name, so callers must follow this signature order.
   */
  private CardImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.card_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the error.
    int id;
    missingId: {
      // The four lookups run card, firstImage, secondImage, label. If secondImage and label are
      // both missing, the error names only secondImage.
      id = R.id.textCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CardImageTextBinding((ConstraintLayout) rootView, card, firstImage, secondImage,
          label);
    }
    // id still holds the resource of the lookup that broke out, and it becomes the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
