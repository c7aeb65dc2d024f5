/*
 * Binds a layout whose root is itself a ListItemAutoHeightView, so no child lookups are needed.
 * inflate inflates the layout and passes it to bind, which only checks for null and casts the
 * root.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.ListItemAutoHeightView;
import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component item_list_item_auto_height.xml
 */
public final class ItemListItemAutoHeightBinding implements ViewBinding {
  @NonNull
  private final ListItemAutoHeightView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ListItemAutoHeightView ltvItem;

  private ItemListItemAutoHeightBinding(@NonNull ListItemAutoHeightView rootView,
      @NonNull ListItemAutoHeightView ltvItem) {
    this.rootView = rootView;
    this.ltvItem = ltvItem;
  }

  @Override
  @NonNull
  public ListItemAutoHeightView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListItemAutoHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListItemAutoHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, when requested, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(ComponentResources.layout.item_list_item_auto_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListItemAutoHeightBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the parameter, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item view itself; a root of another type fails here with ClassCastException.
    ListItemAutoHeightView ltvItem = (ListItemAutoHeightView) rootView;

    return new ItemListItemAutoHeightBinding((ListItemAutoHeightView) rootView, ltvItem);
  }
}
