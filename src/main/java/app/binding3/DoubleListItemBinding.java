/*
 * Binds a ConstraintLayout-rooted layout to two GenericListItemView children, an ImageView and a
 * ListItemContainerView. bind finds them in the order first item, second item, icon, container,
 * and the first miss ends the search with a NullPointerException naming that ID. The root is cast
 * and the binding built only when all four exist. inflate inflates the layout and then defers to
 * bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class DoubleListItemBinding implements ViewBinding {
  @NonNull
  public final GenericListItemView firstListItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView itemContainer;

  @NonNull
  public final GenericListItemView secondListItem;

  @NonNull
  private final ConstraintLayout rootView;

  private DoubleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericListItemView firstListItem, @NonNull GenericListItemView secondListItem,
      @NonNull ImageView icon, @NonNull ListItemContainerView itemContainer) {
    this.rootView = rootView;
    this.firstListItem = firstListItem;
    this.secondListItem = secondListItem;
    this.icon = icon;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens on the next lines and then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layoutDoubleListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleListItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break the message names exactly
    // the missing view, for example secondListItem when only firstListItem was found.
    int id = ViewResourceIds.firstListItem;
    missingId: {
      GenericListItemView firstListItem = ViewBindings.findChildViewById(rootView, id);
      if (firstListItem == null) {
        break missingId;
      }

      id = ViewResourceIds.secondListItem;
      GenericListItemView secondListItem = ViewBindings.findChildViewById(rootView, id);
      if (secondListItem == null) {
        break missingId;
      }

      id = ViewResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResourceIds.itemContainer;
      ListItemContainerView itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type surfaces as
      // a ClassCastException rather than a missing-ID error.
      return new DoubleListItemBinding((ConstraintLayout) rootView, firstListItem, secondListItem,
          icon, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
