/*
 * Binds a dashboard layout: a ViewPager carousel, a ViewPager2 named as the pager indicator, a
 * card type label, and primary and secondary buttons, all under a FrameLayout root. inflate
 * creates the layout and passes it to bind. bind finds the five views in declaration order and
 * calls the private constructor only after every lookup succeeds, so no field is null.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_dashboard.xml: the views the callers use, looked up by id.
 */
public final class PrepaidCardDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * carouselPager is the older ViewPager, which takes a PagerAdapter, while pagerIndicator is a
   * ViewPager2, which takes a RecyclerView.Adapter. Code feeding the two cannot share one adapter
   * class.
   */
  @NonNull
  public final ViewPager carouselPager;

  @NonNull
  public final ViewPager2 pagerIndicator;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  private PrepaidCardDashboardBinding(@NonNull FrameLayout rootView, @NonNull ViewPager carouselPager, @NonNull ViewPager2 pagerIndicator, @NonNull TextView tvCardType, @NonNull Button btnPrimary, @NonNull Button btnSecondary) {
    this.rootView = rootView;
    this.carouselPager = carouselPager;
    this.pagerIndicator = pagerIndicator;
    this.tvCardType = tvCardType;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCardDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only lends layout params. addView below attaches
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_prepaid_card_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one id variable, and the block is left at the first null. With btnPrimary
    // absent, for example, id equals R.id.btnPrimary and btnSecondary is never searched.
    missingId: {
      id = R.id.carouselPager;
      ViewPager carouselPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselPager == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ViewPager2 pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      return new PrepaidCardDashboardBinding((FrameLayout) rootView, carouselPager, pagerIndicator, tvCardType, btnPrimary, btnSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
