/*
 * Binds a view whose root is a ListItemContainerView, exposing its generic list item and its icon
 * image. Only bind is provided, so the caller passes a root inflated elsewhere.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

public final class ListItemContainerBinding implements ViewBinding {
  @NonNull
  private final ListItemContainerView rootView;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ImageView icon;

  private ListItemContainerBinding(@NonNull ListItemContainerView rootView,
      @NonNull GenericListItemView listItem, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ListItemContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewResourceIds.listItem;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The icon comes from the containerIcon ID, unlike ListItemDividerBinding, which takes its
      // icon from itemIcon.
      id = ViewResourceIds.containerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast throws ClassCastException if
      // the root is not a ListItemContainerView.
      return new ListItemContainerBinding((ListItemContainerView) rootView, listItem, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
