/*
 * Wraps a layout inflated from LayoutIds.genericListItem whose root is the list item view itself,
 * exposing that one view as both root and listItem. Only the three-argument inflate is offered, so
 * callers always choose a parent.
 */
package app.bindings.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.GenericListItemView;

import listres.LayoutIds;

/**
 * A binding class for a layout whose root is a {@link GenericListItemView}.
 */
public final class GenericListItemBinding implements ViewBinding {
  @NonNull
  private final GenericListItemView root;

  @NonNull
  public final GenericListItemView listItem;

  private GenericListItemBinding(@NonNull GenericListItemView root,
      @NonNull GenericListItemView listItem) {
    this.root = root;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public GenericListItemView getRoot() {
    return root;
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.genericListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    // A null view is rejected with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list item, so it is cast directly; a root of any other type throws
    // ClassCastException.
    GenericListItemView listItem = (GenericListItemView) rootView;

    return new GenericListItemBinding((GenericListItemView) rootView, listItem);
  }
}
