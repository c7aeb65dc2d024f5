/*
 * Binds a list-item layout with a ConstraintLayout root and three required children: a generic
 * list-item view, an icon image and a container view. `inflate` creates the tree and passes it to
 * `bind`. `bind` resolves the children in that order, throws for the first one not found, and
 * otherwise returns all three with the cast root.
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

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GenericListItemView listItemView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ListItemContainerView containerView;

  private ListItemBinding2(@NonNull ConstraintLayout root,
      @NonNull GenericListItemView listItemView, @NonNull ImageView iconView,
      @NonNull ListItemContainerView containerView) {
    this.root = root;
    this.listItemView = listItemView;
    this.iconView = iconView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is a separate `addView`
    // step that requires a non-null parent.
    View root = inflater.inflate(LayoutIds.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in `id`. Example: list item and icon found, container
    // missing, so the block breaks with `id` equal to `ViewResourceIds.containerView` and the
    // error names that view.
    missingId: {
      id = ViewResourceIds.listItemView;
      GenericListItemView listItemView = ViewBindings.findChildViewById(rootView, id);
      if (listItemView == null) {
        break missingId;
      }

      id = ViewResourceIds.iconView;
      // Typed via the generic return of `findChildViewById`, so a view of another type under this
      // ID fails with ClassCastException at this assignment.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewResourceIds.containerView;
      ListItemContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The root is cast only after all three children exist.
      return new ListItemBinding2((ConstraintLayout) rootView, listItemView, iconView,
          containerView);
    }
    // Builds the message from the resource name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
