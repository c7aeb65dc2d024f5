/*
 * Binds the bottom sheet layout that holds a title, a close icon, a divider and a recycler view of
 * items under a ConstraintLayout root. Either inflate overload inflates that layout and delegates
 * to bind, and bind may also wrap a view inflated elsewhere. bind resolves the four children one
 * by one and stops at the first missing id with an exception that names it, so every field of a
 * built instance is non-null.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component bottom_sheet_with_recycler_view_dialog_fragment.xml
 */
public final class BottomSheetWithRecyclerViewDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetWithRecyclerViewDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView dividerView, @NonNull ImageView ivClose, @NonNull RecyclerView rvItems,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivClose = ivClose;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWithRecyclerViewDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot() to a container
    // itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWithRecyclerViewDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly; the flag is applied by the explicit addView
    // call below.
    View root = inflater.inflate(ComponentResources.layout.bottom_sheet_with_recycler_view_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWithRecyclerViewDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and leaves id set to the view that
    // was not found.
    missingId: {
      id = ComponentResources.ViewIds.divider_view;
      DividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new BottomSheetWithRecyclerViewDialogFragmentBinding((ConstraintLayout) rootView,
          dividerView, ivClose, rvItems, tvTitle);
    }
    // getResourceName converts the id into a readable name, so a missing rv_items is reported by
    // its resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
