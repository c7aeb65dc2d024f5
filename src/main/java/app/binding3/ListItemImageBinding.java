/*
 * Binds a ConstraintLayout-rooted layout to a GenericListItemView, an ImageView and a
 * ListItemContainerView. inflate inflates the layout and delegates to bind. bind looks the three
 * up in the order listItem, icon, itemContainer and throws a NullPointerException naming the first
 * missing ID. The root is cast only after all three are found. Lookups search under this root
 * only, so other bindings here can reuse the same IDs in their own layouts.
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

public final class ListItemImageBinding implements ViewBinding {
  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView itemContainer;

  @NonNull
  private final ConstraintLayout rootView;

  private ListItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericListItemView listItem, @NonNull ImageView icon,
      @NonNull ListItemContainerView itemContainer) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.icon = icon;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutListItemImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageBinding bind(@NonNull View rootView) {
    // Example: a layout with listItem and icon but no itemContainer reaches the third lookup and
    // breaks with id set to itemContainer, so the message names that resource.
    int id = ViewResourceIds.listItem;
    missingId: {
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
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

      return new ListItemImageBinding((ConstraintLayout) rootView, listItem, icon, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
