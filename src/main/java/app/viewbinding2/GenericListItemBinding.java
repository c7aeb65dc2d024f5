/*
 * Binds a layout whose root view is itself a GenericListItemView. bind does no child lookup and
 * stores that same object as both the root and item.
 */
package app.viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.GenericListItemView;

import app.analytics.LayoutIds;

public final class GenericListItemBinding implements ViewBinding {
  @NonNull
  private final GenericListItemView rootView;

  @NonNull
  public final GenericListItemView item;

  private GenericListItemBinding(@NonNull GenericListItemView rootView,
      @NonNull GenericListItemView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public GenericListItemView getRoot() {
    return rootView;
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
    // A null root throws here with the message rootView. A non-null root of another type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GenericListItemView item = (GenericListItemView) rootView;

    return new GenericListItemBinding((GenericListItemView) rootView, item);
  }
}
