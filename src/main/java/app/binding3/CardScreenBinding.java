/*
 * Wraps the card_screen layout so callers reach its card, two recycler views and two nested
 * bindings through fields instead of repeated lookups. inflate builds the view tree and passes it
 * to bind. bind finds each required child under the root, wraps the header and footer in their own
 * binding classes, and either returns a full instance or throws naming the first absent ID. All
 * fields are final, so a binding always points at the views found when it was built.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.card.CardView;

public final class CardScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView card;

  /**
   * Holds a binding, not a view: bind passes the cardHeader child to SkeletonContentBinding.bind,
   * so that layout's own children are reached through this object.
   */
  @NonNull
  public final SkeletonContentBinding cardHeader;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ImageDescriptionGroupItemBinding footer;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor just stores the references.
   */
  private CardScreenBinding(@NonNull NestedScrollView rootView, @NonNull CardView card,
      @NonNull SkeletonContentBinding cardHeader, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull ImageDescriptionGroupItemBinding footer) {
    this.rootView = rootView;
    this.card = card;
    this.cardHeader = cardHeader;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the layout's own root is returned rather than parent; parent
    // still supplies layout params for it. Attachment happens below through addView only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.card_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = ViewResourceIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewResourceIds.cardHeader;
      View cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged; the handler at the end of this
      // method is reached only through break.
      SkeletonContentBinding binding_cardHeader = SkeletonContentBinding.bind(cardHeader);

      id = ViewResourceIds.cardFirstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.cardSecondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ImageDescriptionGroupItemBinding binding_footer = ImageDescriptionGroupItemBinding.bind(footer);

      // The cast assumes the layout root is a NestedScrollView; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new CardScreenBinding((NestedScrollView) rootView, card, binding_cardHeader,
          firstRecyclerView, secondRecyclerView, binding_footer);
    }
    // Reached only by a break, and each step assigns id before its lookup, so id names the first
    // absent child in lookup order; later children are never checked. getResourceName yields a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
