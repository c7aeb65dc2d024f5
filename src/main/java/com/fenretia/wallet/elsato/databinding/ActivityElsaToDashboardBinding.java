/*
 * Inflates the dashboard layout and holds typed references to its LinearLayout root and nine views
 * inside it. Both inflate overloads end in bind, which looks the ids up in a fixed order and
 * constructs the binding only when all nine are found. The first missing id stops the search and
 * is reported by resource name in a NullPointerException. The private constructor is reached only
 * from bind, so every field refers to one view tree.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.snowflakes.calendar.CalendarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_elsa_to_dashboard.xml: the views the callers use, looked up by id.
 */
public final class ActivityElsaToDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final CalendarView calendarView;

  /**
   * cvCarousel and emptyStateView are declared as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View cvCarousel;

  @NonNull
  public final View emptyStateView;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final ContentSwitcherView filterSwitcher;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ViewPager2 vpPromotions;

  private ActivityElsaToDashboardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout calendarContainer, @NonNull CalendarView calendarView, @NonNull View cvCarousel, @NonNull View emptyStateView, @NonNull FrameLayout filterContainer, @NonNull ContentSwitcherView filterSwitcher, @NonNull RecyclerView rvContent, @NonNull TextView tvMessage, @NonNull ViewPager2 vpPromotions) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarView = calendarView;
    this.cvCarousel = cvCarousel;
    this.emptyStateView = emptyStateView;
    this.filterContainer = filterContainer;
    this.filterSwitcher = filterSwitcher;
    this.rvContent = rvContent;
    this.tvMessage = tvMessage;
    this.vpPromotions = vpPromotions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElsaToDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElsaToDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching: the parent still supplies layout
    // params, inflate returns the layout root rather than the parent, and the root is added by
    // hand below.
    View root = inflater.inflate(R.layout.activity_elsa_to_dashboard, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElsaToDashboardBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.calendarContainer;
      // Order sets which id is reported: if calendarContainer and rvContent are both absent, the
      // error names calendarContainer.
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cvCarousel;
      View cvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (cvCarousel == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterSwitcher;
      ContentSwitcherView filterSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitcher == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vpPromotions;
      ViewPager2 vpPromotions = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotions == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ActivityElsaToDashboardBinding((LinearLayout) rootView, calendarContainer, calendarView, cvCarousel, emptyStateView, filterContainer, filterSwitcher, rvContent, tvMessage, vpPromotions);
    }
    // getResourceName gives the qualified form package:id/entry, so the message names the id as
    // declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
