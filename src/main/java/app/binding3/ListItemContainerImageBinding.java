/*
 * Binds a layout whose root is a ListItemContainerView holding a GenericListItemView and an
 * ImageView. inflate inflates it and calls bind. bind finds the list item and then the icon
 * through the containerListItem and containerIcon IDs, and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package app.binding3;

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

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class ListItemContainerImageBinding implements ViewBinding {
  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  private final ListItemContainerView rootView;

  private ListItemContainerImageBinding(@NonNull ListItemContainerView rootView,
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
  public static ListItemContainerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params; the conditional addView below
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutListItemContainerImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContainerImageBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress: if containerListItem resolves but containerIcon does not,
    // the break leaves id at containerIcon and the message names it.
    int id = ViewResourceIds.containerListItem;
    missingId: {
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = ViewResourceIds.containerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to ListItemContainerView only after both children are found.
      return new ListItemContainerImageBinding((ListItemContainerView) rootView, listItem, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
