/*
 * Binds the list-item-with-divider layout: a ConstraintLayout root holding a top divider, a
 * generic list item, an icon and a list item container. inflate builds it from its resource and
 * attaches it only on request. bind then resolves the four children in order and throws naming the
 * first that is missing.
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

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class ListItemDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView topDivider;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView listItemContainer;

  private ListItemDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView topDivider, @NonNull GenericListItemView listItem,
      @NonNull ImageView icon, @NonNull ListItemContainerView listItemContainer) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.listItem = listItem;
    this.icon = icon;
    this.listItemContainer = listItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is the explicit step below.
    View root = inflater.inflate(LayoutIds.listItemDivider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout lacking both the divider and the list item reports topDivider.
      id = ViewResourceIds.topDivider;
      DividerView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewResourceIds.listItem;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The icon field is filled from the itemIcon ID.
      id = ViewResourceIds.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is stored as a plain view; its own children are not bound into a
      // ListItemContainerBinding here.
      id = ViewResourceIds.listItemContainer;
      ListItemContainerView listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      return new ListItemDividerBinding((ConstraintLayout) rootView, topDivider, listItem, icon,
          listItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
