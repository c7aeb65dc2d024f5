/*
 * Binds a layout whose single view is the generic list item itself, exposing it both as the root
 * and as genericListItem. No child lookup happens: bind only rejects null and casts, and inflate
 * creates the view detached before optionally adding it to the parent.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.GenericListItemView;

import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of layout_generic_list_item.
 */
public final class GenericListItemBinding implements ViewBinding {

  @NonNull
  private final GenericListItemView root;

  @NonNull
  public final GenericListItemView genericListItem;

  private GenericListItemBinding(
      @NonNull GenericListItemView root,
      @NonNull GenericListItemView genericListItem) {
    this.root = root;
    this.genericListItem = genericListItem;
  }

  @Override
  @NonNull
  public GenericListItemView getRoot() {
    return root;
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    GenericListItemView view = (GenericListItemView) rootView;
    return new GenericListItemBinding(view, view);
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the view with the parent's
    // layout parameters, while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.layout_generic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
