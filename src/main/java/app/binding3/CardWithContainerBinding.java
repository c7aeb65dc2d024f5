/*
 * Binds the card_with_container layout, whose LinearLayout root holds one required
 * CardWithContainerView. inflate creates the tree and hands it to bind. bind finds that child,
 * exposes the root a second time as container, and throws naming the ID if the child is absent.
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

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.card.CardWithContainerView;

public final class CardWithContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardWithContainerView cardWithContainer;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this field gives public access
   * to the root LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  private CardWithContainerBinding(@NonNull LinearLayout rootView,
      @NonNull CardWithContainerView cardWithContainer, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.cardWithContainer = cardWithContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.card_with_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithContainerBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, break out to report its ID.
    int id;
    missingId: {
      id = ViewResourceIds.cardWithContainer;
      CardWithContainerView cardWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardWithContainer == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new CardWithContainerBinding((LinearLayout) rootView, cardWithContainer, container);
    }
    // Reached only by the single break above, so id always holds the cardWithContainer ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
