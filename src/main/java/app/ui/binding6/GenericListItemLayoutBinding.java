/*
 * Wraps a constraint-layout container that holds one generic list item, found by id. inflate
 * creates the container, adds it to the parent only when attachToParent is true, and delegates to
 * bind. bind either returns a binding with the child set or throws an exception naming the missing
 * id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;

import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of layout_component_generic_list_item.
 */
public final class GenericListItemLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GenericListItemView genericListItem;

  private GenericListItemLayoutBinding(
      @NonNull ConstraintLayout root,
      @NonNull GenericListItemView genericListItem) {
    this.root = root;
    this.genericListItem = genericListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GenericListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block has a single early exit, and leaving it
    // means the item view was not found.
    missingId: {
      // The genericListItem field comes from the view with id genericListItemView, so the field
      // name and the layout id differ.
      id = R.id.genericListItemView;
      GenericListItemView genericListItem = ViewBindings.findChildViewById(rootView, id);
      if (genericListItem == null) {
        break missingId;
      }

      return new GenericListItemLayoutBinding((ConstraintLayout) rootView, genericListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GenericListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_component_generic_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
