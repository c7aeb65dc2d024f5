/*
 * Holds typed references to a layout whose root is a CardView with a GenericListItemView child
 * under the listItem ID. inflate builds the view tree and hands it to bind, which finds the child
 * or fails fast with a NullPointerException that names the missing ID; getRoot returns the root
 * card.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class CardListItemBinding implements ViewBinding {
  /**
   * bind casts the root view to CardView for this field, so cardView and the root are one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  private final CardView rootView;

  private CardListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull GenericListItemView listItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from the
    // parent without attaching; attaching happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layoutCardListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView)rootView;
    int id = ViewResourceIds.listItem;
    // On a failed lookup the break skips the return, and id still holds the ID that was not found,
    // which the exception message turns into its resource name.
    missingId: {
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      return new CardListItemBinding((CardView) rootView, cardView, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
