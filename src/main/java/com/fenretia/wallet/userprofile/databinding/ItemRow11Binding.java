/*
 * Wraps an inflated item_row11 layout, whose root is a LinearLayout, and exposes its one
 * GenericListItemView as listItem. Both inflate overloads end in bind, which finds that view and
 * builds the instance; bind also accepts a view inflated elsewhere.
 */
package com.fenretia.wallet.userprofile.databinding;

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
 * Generated binding for item_row11.xml: the views the callers use, looked up by id.
 */
public final class ItemRow11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericListItemView listItem;

  private ItemRow11Binding(@NonNull LinearLayout rootView, @NonNull GenericListItemView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRow11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRow11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it. The
    // view is added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRow11Binding bind(@NonNull View rootView) {
    int id;
    // If listItem is absent, control leaves this block, and getResourceName turns the int id into
    // a readable name for the error.
    missingId: {
      id = R.id.listItem;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      return new ItemRow11Binding((LinearLayout) rootView, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
