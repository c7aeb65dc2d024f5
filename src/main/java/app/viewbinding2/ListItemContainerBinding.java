/*
 * Binds a LinearLayout-rooted layout holding a GenericListItemView, an ImageView, a
 * ListItemContainerView and a TextView. inflate creates it from LayoutIds.listItemContainer and
 * hands the root to bind. bind resolves the children in order and returns a binding only when all
 * four exist; otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id.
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

import app.analytics.LayoutIds;
import app.analytics.ViewIds;

public final class ListItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericListItemView item;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView container;

  @NonNull
  public final TextView label;

  private ListItemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull GenericListItemView item, @NonNull ImageView icon,
      @NonNull ListItemContainerView container, @NonNull TextView label) {
    this.rootView = rootView;
    this.item = item;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, which bind requires. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.listItemContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the report. If icon and label are both absent, the break happens at icon
    // with id equal to ViewIds.icon, so the message names icon and the lookup never reaches label.
    missingId: {
      id = ViewIds.listItem;
      GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.container;
      ListItemContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after every
      // child was found.
      return new ListItemContainerBinding((LinearLayout) rootView, item, icon, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
