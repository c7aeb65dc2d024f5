/*
 * Binds a layout whose root is a Toolbar and exposes the one text view inside it that shows a
 * balance. The inflate methods build the view tree and hand it to bind. bind finds the text view
 * by id, casts the root to Toolbar and returns the holder, or throws a NullPointerException naming
 * the id if the text view is absent.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.ComponentResources;
import com.fenretia.wallet.gui.components.ComponentResources.ViewIds;

public final class ToolbarCollapsedLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView tvToolbarBalance;

  private ToolbarCollapsedLayoutBinding(@NonNull Toolbar rootView,
      @NonNull TextView tvToolbarBalance) {
    this.rootView = rootView;
    this.tvToolbarBalance = tvToolbarBalance;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCollapsedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCollapsedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater only uses the parent for layout params.
    // Attaching is done by the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(ComponentResources.layout.toolbar_collapsed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCollapsedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here, so on failure id always holds ViewIds.tv_toolbar_balance.
    missingId: {
      id = ViewIds.tv_toolbar_balance;
      TextView tvToolbarBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBalance == null) {
        break missingId;
      }

      // The root must be a Toolbar; any other view type makes this cast throw ClassCastException
      // rather than the missing-view error.
      return new ToolbarCollapsedLayoutBinding((Toolbar) rootView, tvToolbarBalance);
    }
    // The message carries the full resource name of the id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
