/*
 * Wraps a list-item layout whose root is a ListItemContainerView holding a generic list item and
 * an icon. inflate creates the tree and passes its root to bind, which looks up the two children,
 * throws naming the first one missing, and only then casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ListItemContainerView rootView;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ImageView icon;

  private ListItemBinding(@NonNull final ListItemContainerView rootView,
      @NonNull final GenericListItemView listItem, @NonNull final ImageView icon) {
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
  public static ListItemBinding bind(@NonNull final View rootView) {
    // Holds the ID being looked up; if listItem is missing, the throw below names ViewIds.listItem
    // and the icon is never searched for.
    int id;
    missingId: {
      id = ViewIds.listItem;
      final GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = ViewIds.icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ListItemBinding((ListItemContainerView) rootView, listItem, icon);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // This class offers only the form that takes a parent; passing attachToParent as true also
    // requires that parent to be non-null, since the root is attached with addView.
    final View root = inflater.inflate(LayoutIds2.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
