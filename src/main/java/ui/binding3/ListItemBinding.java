/*
 * Binds the list item layout: inflate builds it under the optional parent, and bind finds the item
 * view and the icon beneath the ListItemContainerView root. A missing child makes bind throw
 * NullPointerException with that ID's resource name. item is looked up first, so if both are
 * missing only item is reported.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

import res.LayoutIds;
import res.ViewIds;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ListItemContainerView rootView;

  @NonNull
  public final GenericListItemView item;

  @NonNull
  public final ImageView icon;

  private ListItemBinding(@NonNull ListItemContainerView rootView, @NonNull GenericListItemView item,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.item = item;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ListItemContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params derived from the parent,
    // while the returned view stays the inflated root that bind expects.
    View root = inflater.inflate(LayoutIds.listItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.item;
      GenericListItemView item = (GenericListItemView) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ListItemContainerView; otherwise it
      // throws ClassCastException.
      return new ListItemBinding((ListItemContainerView) rootView, item, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
