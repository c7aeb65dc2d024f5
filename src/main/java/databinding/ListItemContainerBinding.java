/*
 * Binds list_item_container, whose root is itself a ListItemContainerView holding a generic list
 * item and an image. bind finds the two children by their container_ ids and exposes the root
 * twice, as root and as listItemContainer.
 */
package databinding;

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

import resource.ids.IdResources;
import resource.LayoutResources;

public final class ListItemContainerBinding implements ViewBinding {
  @NonNull
  private final ListItemContainerView root;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ListItemContainerView listItemContainer;

  private ListItemContainerBinding(@NonNull ListItemContainerView root,
      @NonNull GenericListItemView listItem, @NonNull ImageView itemImage,
      @NonNull ListItemContainerView listItemContainer) {
    this.root = root;
    this.listItem = listItem;
    this.itemImage = itemImage;
    this.listItemContainer = listItemContainer;
  }

  @Override
  @NonNull
  public ListItemContainerView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root comes back, and attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(LayoutResources.list_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContainerBinding bind(@NonNull View rootView) {
    int id;
    // The list item is checked before the image, so when both are missing the exception names
    // container_list_item.
    missingId: {
      id = IdResources.container_list_item;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = IdResources.container_item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root cast, so a wrong type throws
      // ClassCastException rather than the missing-view exception.
      ListItemContainerView listItemContainer = (ListItemContainerView) rootView;

      return new ListItemContainerBinding((ListItemContainerView) rootView, listItem, itemImage,
          listItemContainer);
    }
    // Only reached by breaking out, with id left on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
