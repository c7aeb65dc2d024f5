/*
 * Binds list_item_with_image, a ConstraintLayout row holding a GenericListItemView, an ImageView
 * and a ListItemContainerView. inflate builds the tree and passes it to bind. bind looks up the
 * three children in that order and returns a binding only if all are found; otherwise it throws
 * NullPointerException carrying the first missing view's resource name.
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

public final class ListItemWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericListItemView genericListItem;

  /**
   * Found by its own search from the root, so it need not be nested inside the other two children;
   * it only has to lie under the root.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ListItemContainerView listItemContainer;

  private ListItemWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericListItemView genericListItem, @NonNull ImageView image,
      @NonNull ListItemContainerView listItemContainer) {
    this.rootView = rootView;
    this.genericListItem = genericListItem;
    this.image = image;
    this.listItemContainer = listItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(LayoutIds.list_item_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order decides which ID is reported: with both image and listItemContainer absent, the
      // block breaks at image, so only the image resource appears in the message.
      id = ViewResourceIds.genericListItem;
      GenericListItemView genericListItem = ViewBindings.findChildViewById(rootView, id);
      if (genericListItem == null) {
        break missingId;
      }

      id = ViewResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewResourceIds.listItemContainer;
      ListItemContainerView listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      // The root is cast after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListItemWithImageBinding((ConstraintLayout) rootView, genericListItem, image,
          listItemContainer);
    }
    // id holds the ID that failed, because each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
