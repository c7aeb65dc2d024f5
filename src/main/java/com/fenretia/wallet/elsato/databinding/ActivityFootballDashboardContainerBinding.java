/*
 * Inflates the football dashboard container layout and exposes its TabLayout and ViewPager2 next
 * to the LinearLayout root. inflate builds the tree without attaching, adds it to the given parent
 * if asked, and hands it to bind. bind looks up tabLayout, then viewPager, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_football_dashboard_container.xml: the views the callers use, looked up by id.
 */
public final class ActivityFootballDashboardContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the sole caller, so both views were checked for null first.
   */
  private ActivityFootballDashboardContainerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootballDashboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootballDashboardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_football_dashboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootballDashboardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabLayout is checked first, so when both views are absent the error names tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFootballDashboardContainerBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Resource name of the id that broke the block, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
