/*
 * Binds a layout whose root is itself a GenericListItemView, so no child lookup is needed. inflate
 * inflates the layout and passes it to bind, which checks for null, casts the root and stores it
 * in both fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.GenericListItemView;

import app.resources6.LayoutIds;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  private final GenericListItemView rootView;

  private ListItemBinding(@NonNull GenericListItemView rootView,
      @NonNull GenericListItemView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public GenericListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // A null root throws here, before the cast; a non-null root of another type throws
    // ClassCastException on the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GenericListItemView listItem = (GenericListItemView) rootView;

    // The same view is passed twice, so getRoot and listItem return one object.
    return new ListItemBinding(listItem, listItem);
  }
}
