/*
 * Wraps item_generic_list, a LinearLayout root with one GenericListItemView child. inflate creates
 * the tree, optionally adds it to a parent, and passes the root to bind. bind finds the item view
 * by id, or throws a NullPointerException naming that id.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for item_generic_list.xml: the views the callers use, looked up by id.
 */
public final class ItemGenericListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericListItemView genericListItemView;

  private ItemGenericListBinding(@NonNull LinearLayout rootView, @NonNull GenericListItemView genericListItemView) {
    this.rootView = rootView;
    this.genericListItemView = genericListItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenericListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.item_generic_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genericListItemView;
      GenericListItemView genericListItemView = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemView == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout.
      return new ItemGenericListBinding((LinearLayout) rootView, genericListItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
