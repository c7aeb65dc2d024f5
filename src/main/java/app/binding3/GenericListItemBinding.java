/*
 * Binds generic_list_item, a ConstraintLayout root that must contain one GenericListItemView
 * child. inflate builds the tree unattached, adds it to parent if asked, then calls bind. bind
 * looks up the child and throws NullPointerException naming its ID when it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.listitem.GenericListItemView;

public final class GenericListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericListItemView genericListItem;

  private GenericListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericListItemView genericListItem) {
    this.rootView = rootView;
    this.genericListItem = genericListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout params for it; attachToParent true
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.generic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, break out to report its ID.
    int id;
    missingId: {
      id = ViewResourceIds.genericListItem;
      // findChildViewById searches the root's children and their subtrees, so an ID placed on the
      // root itself is not matched.
      GenericListItemView genericListItem = ViewBindings.findChildViewById(rootView, id);
      if (genericListItem == null) {
        break missingId;
      }

      // The root type is not checked until this cast; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new GenericListItemBinding((ConstraintLayout) rootView, genericListItem);
    }
    // id still holds genericListItem, the only ID tried, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
