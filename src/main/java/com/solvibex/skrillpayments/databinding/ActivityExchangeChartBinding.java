/*
 * Holds typed references to the children of a linear-layout chart screen: a chart view, an icon,
 * four text views, an empty-state image and an included period selector wrapped in its own
 * binding. bind walks the ids in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming it. Otherwise the private constructor stores every reference once.
 * inflate only creates the root and passes it to bind.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.freeatoms.FastChartView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_exchange_chart.xml: the views the callers use, looked up by id.
 */
public final class ActivityExchangeChartBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastChartView chart;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencyId;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final EmptyStateImageView emptyState;

  /**
   * A binding object for the included layout, not a plain view; its inner views are reached
   * through it.
   */
  @NonNull
  public final PeriodContainerBinding periodContainer;

  @NonNull
  public final TextView priceChange;

  @NonNull
  public final TextView rateText;

  private ActivityExchangeChartBinding(@NonNull LinearLayout rootView, @NonNull FastChartView chart, @NonNull ImageView currencyIcon, @NonNull TextView currencyId, @NonNull TextView currencyName, @NonNull EmptyStateImageView emptyState, @NonNull PeriodContainerBinding periodContainer, @NonNull TextView priceChange, @NonNull TextView rateText) {
    this.rootView = rootView;
    this.chart = chart;
    this.currencyIcon = currencyIcon;
    this.currencyId = currencyId;
    this.currencyName = currencyName;
    this.emptyState = emptyState;
    this.periodContainer = periodContainer;
    this.priceChange = priceChange;
    this.rateText = rateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_exchange_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeChartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing id. For example, if
    // emptyState is absent, chart through currencyName pass and the message names emptyState; the
    // remaining views are not checked.
    missingId: {
      id = R.id.chart;
      FastChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyId;
      TextView currencyId = ViewBindings.findChildViewById(rootView, id);
      if (currencyId == null) {
        break missingId;
      }

      id = R.id.currencyName;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.emptyState;
      EmptyStateImageView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.periodContainer;
      // Fetched as a plain View and then wrapped by PeriodContainerBinding.bind. This happens
      // before priceChange and rateText are looked up, so any exception from that call surfaces
      // before those two are checked.
      View periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }
      PeriodContainerBinding binding_periodContainer = PeriodContainerBinding.bind(periodContainer);

      id = R.id.priceChange;
      TextView priceChange = ViewBindings.findChildViewById(rootView, id);
      if (priceChange == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityExchangeChartBinding((LinearLayout) rootView, chart, currencyIcon, currencyId, currencyName, emptyState, binding_periodContainer, priceChange, rateText);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
