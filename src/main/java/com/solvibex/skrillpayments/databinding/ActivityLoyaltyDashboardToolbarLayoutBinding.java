/*
 * Resolves the tab row and balance text of the dashboard toolbar layout from a LinearLayout root,
 * as a plain view binding with no data variables. Unlike the data bindings beside it, bind keeps
 * no record on the view, so each call builds a new instance; the loyalty dashboard binding calls
 * it on its included toolbar view.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_loyalty_dashboard_toolbar_layout.xml: the views the callers use, looked up by id.
 */
public final class ActivityLoyaltyDashboardToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final AppCompatTextView tvAccountBalance;

  private ActivityLoyaltyDashboardToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTabLayout, @NonNull AppCompatTextView tvAccountBalance) {
    this.rootView = rootView;
    this.tlTabLayout = tlTabLayout;
    this.tvAccountBalance = tvAccountBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyDashboardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyDashboardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loyalty_dashboard_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyDashboardToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the first
    // missing id in place for the message below; if tlTabLayout is absent, tvAccountBalance is
    // never searched.
    missingId: {
      id = R.id.tlTabLayout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      AppCompatTextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here, after both views were found.
      return new ActivityLoyaltyDashboardToolbarLayoutBinding((LinearLayout) rootView, tlTabLayout, tvAccountBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
