/*
 * Binds generic_list_item, a layout whose root is itself the GenericListItemView, so there are no
 * child lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.GenericListItemView;

import resource.LayoutResources;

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
    // Inflated unattached, so attaching by hand needs a non-null parent.
    View root = inflater.inflate(LayoutResources.generic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the only failure checked, and it is reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listItem and root are the same view, and the cast throws ClassCastException if the inflated
    // root is of another type.
    GenericListItemView listItem = (GenericListItemView) rootView;

    return new GenericListItemBinding((GenericListItemView) rootView, listItem);
  }
}
