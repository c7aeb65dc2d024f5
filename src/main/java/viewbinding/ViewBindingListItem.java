/*
 * View binding for a layout whose root is itself a GenericListItemView, so there are no children
 * to look up and bind only casts the root. inflate creates the view from
 * ColorResourceIds.secondColorResId, optionally adds it to the parent, then binds it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.GenericListItemView;

import resources.ids2.ColorResourceIds;

public final class ViewBindingListItem implements ViewBinding {
  @NonNull 
  private final GenericListItemView root;

  @NonNull
  public final GenericListItemView listItem;

  private ViewBindingListItem(@NonNull GenericListItemView root,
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
  public static ViewBindingListItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ColorResourceIds.secondColorResId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindingListItem bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    GenericListItemView listItem = (GenericListItemView) rootView;

    // root and listItem are the same object, so getRoot and listItem are interchangeable.
    return new ViewBindingListItem(listItem, listItem
    );
  }

}
