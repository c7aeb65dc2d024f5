/*
 * Binds a layout whose LinearLayout root must contain one card view, found by ID. `inflate`
 * creates the view tree and delegates to `bind`. `bind` looks up the card, reuses the root as
 * `container`, and throws if the card is absent, naming the missing resource.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardWithContainerView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class CardContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardWithContainerView cardView;

  @NonNull
  public final LinearLayout container;

  private CardContainerBinding(@NonNull LinearLayout root,
      @NonNull CardWithContainerView cardView, @NonNull LinearLayout container) {
    this.root = root;
    this.cardView = cardView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses the parent only for layout params. `addView` attaches the view
    // only when the caller asks, and then `parent` must not be null.
    View root = inflater.inflate(LayoutIds.cardContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. `id` keeps the last ID
    // tried, so the message names the view that was not found.
    missingId: {
      id = ViewResourceIds.cardView;
      // `findChildViewById` searches below the root, not the root itself. That is why the
      // container is taken from the root directly rather than looked up.
      CardWithContainerView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root layout doubles as the container
      LinearLayout container = (LinearLayout) rootView;

      return new CardContainerBinding((LinearLayout) rootView, cardView, container);
    }
    // `getResourceName` turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
