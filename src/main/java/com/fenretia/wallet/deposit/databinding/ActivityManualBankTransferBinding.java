/*
 * Wraps the manual bank transfer layout: a LinearLayout root that holds an included toolbar, a
 * ViewPager2 and a tab title TextView. bind looks the three views up in the order toolbar, pager,
 * tabTitle. The first one missing ends the labeled block, and the exception then names its id. The
 * toolbar is found as a plain View and wrapped in its own ToolbarWithTabsLayoutBinding, so callers
 * reach its inner views through that field.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.gui.components.databinding.ToolbarWithTabsLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_manual_bank_transfer.xml: the views the callers use, looked up by id.
 */
public final class ActivityManualBankTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a binding built over the view found under R.id.toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarWithTabsLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tabTitle;

  private ActivityManualBankTransferBinding(@NonNull LinearLayout rootView, @NonNull ToolbarWithTabsLayoutBinding toolbar, @NonNull ViewPager2 pager, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pager = pager;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualBankTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_manual_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualBankTransferBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the throw, and id still holds the last id tried.
    // For example, if pager is missing, id is R.id.pager and the message names it.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound before pager and tabTitle are looked up, so a failure inside this
      // bind happens first.
      ToolbarWithTabsLayoutBinding binding_toolbar = ToolbarWithTabsLayoutBinding.bind(toolbar);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityManualBankTransferBinding((LinearLayout) rootView, binding_toolbar, pager, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
