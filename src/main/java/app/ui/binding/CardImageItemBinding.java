/*
 * Wraps an already inflated card item: bind looks up the list item and the image view below the
 * given root, casts the root to CardView and returns them together. If either id is not found, it
 * throws a NullPointerException naming the first one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;

import res.Ids;

public final class CardImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GenericListItemView listItem;

  /**
   * Takes the list item before the image view, unlike the field order; bind passes its arguments
   * in this same order.
   */
  private CardImageItemBinding(@NonNull CardView rootView, @NonNull GenericListItemView listItem,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = Ids.card_list_item;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = Ids.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // There is no inflate method here, so the caller must supply a root whose class is CardView,
      // or this cast throws ClassCastException.
      return new CardImageItemBinding((CardView) rootView, listItem, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
