/*
 * Binds the details_list_item layout, whose root is itself the DetailsListItemView, so no child
 * lookups are needed. inflate delegates to bind, which checks for null and casts the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.LayoutIds;

import com.fenretia.wallet.components.listitem.DetailsListItemView;

public final class DetailsListItemBinding implements ViewBinding {
  @NonNull
  private final DetailsListItemView rootView;

  /**
   * Refers to the same object as rootView, giving public access to the root under its layout name.
   */
  @NonNull
  public final DetailsListItemView listItemView;

  private DetailsListItemBinding(@NonNull DetailsListItemView rootView,
      @NonNull DetailsListItemView listItemView) {
    this.rootView = rootView;
    this.listItemView = listItemView;
  }

  @Override
  @NonNull
  public DetailsListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsListItemBinding bind(@NonNull View rootView) {
    // This bind does no lookup that would otherwise reject a null root, so the check is explicit;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is another view type.
    DetailsListItemView listItemView = (DetailsListItemView) rootView;

    return new DetailsListItemBinding((DetailsListItemView) rootView, listItemView);
  }
}
