/*
 * Binds a layout whose FrameLayout root contains one GenericListItemView, exposing that child as
 * listItemView. inflate() inflates without attaching, optionally adds the root to parent, and
 * passes it to bind(), which looks the child up by ID.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.listitem.GenericListItemView;

public final class GenericListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenericListItemView listItemView;

  private GenericListItemBinding(@NonNull FrameLayout rootView,
      @NonNull GenericListItemView listItemView) {
    this.rootView = rootView;
    this.listItemView = listItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.item_contacts_request_via_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the error path with id still holding
    // the searched ID.
    missingId: {
      id = ResourceIdsPrimary.genericListItem;
      GenericListItemView listItemView = ViewBindings.findChildViewById(rootView, id);
      if (listItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new GenericListItemBinding((FrameLayout) rootView, listItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
