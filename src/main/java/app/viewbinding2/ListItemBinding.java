/*
 * Binds a list row rooted in a LinearLayout, resolving a divider, a generic list item, an icon, an
 * item container and a label by id. inflate creates the row from LayoutIds.listItem, optionally
 * adds it to parent, and hands it to bind, which checks the five children in that order and throws
 * a NullPointerException naming the first one absent.
 */
package app.viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.corecomponents.divider.DividerView;

import app.analytics.LayoutIds;
import app.analytics.ViewIds;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final GenericListItemView item;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView itemContainer;

  @NonNull
  public final TextView label;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull DividerView divider,
      @NonNull GenericListItemView item, @NonNull ImageView icon,
      @NonNull ListItemContainerView itemContainer, @NonNull TextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the argument; the inflater uses parent only for layout
    // params, and the conditional addView below does the attaching, requiring a non-null parent.
    View root = inflater.inflate(LayoutIds.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListItemBinding.bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The divider id is itemDivider while the field is divider; id is set before each lookup so
      // the failure message can name it.
      id = ViewIds.itemDivider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.item;
      GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.itemContainer;
      ListItemContainerView itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five children are found, so a wrong root type
      // shows up as ClassCastException, not as a missing view.
      return new ListItemBinding((LinearLayout) rootView, divider, item, icon, itemContainer,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
