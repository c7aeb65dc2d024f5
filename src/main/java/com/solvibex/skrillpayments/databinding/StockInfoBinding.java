/*
 * Wraps the inflated activity_stock_info layout, whose FrameLayout root contains one included
 * toolbar layout exposed as its own nested binding rather than as a plain view. inflate ends in
 * bind, which finds the include's root view and passes it to that nested binding's bind.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarCollapsedLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_stock_info.xml: the views the callers use, looked up by id.
 */
public final class StockInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding; the toolbar's own child views are reached through this object, not through
   * fields here.
   */
  @NonNull
  public final ToolbarCollapsedLayoutBinding toolbar;

  private StockInfoBinding(@NonNull FrameLayout rootView, @NonNull ToolbarCollapsedLayoutBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Only the include's root is checked here; a missing id inside the toolbar is raised by
      // ToolbarCollapsedLayoutBinding.bind, not by the message below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCollapsedLayoutBinding binding_toolbar = ToolbarCollapsedLayoutBinding.bind(toolbar);

      // The cast requires the inflated root itself to be a FrameLayout.
      return new StockInfoBinding((FrameLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
