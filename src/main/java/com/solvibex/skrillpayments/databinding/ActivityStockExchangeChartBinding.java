/*
 * Plain view binding for the stock chart screen, holding a LinearLayout root, a toolbar title, the
 * chart view, and the price, name, rate-change and error texts. It also holds a nested binding for
 * the period selector. bind walks the ids in a fixed order, binds the period selector through its
 * own class, and builds the holder only if every lookup succeeds. No binding is cached on the
 * view, so each bind call constructs a new one.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.internal.presentation.view.chat.ChatView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_stock_exchange_chart.xml: the views the callers use, looked up by id.
 */
public final class ActivityStockExchangeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Holds the nested binding that ChartPeriodSelectorBinding.bind built for the included view, not
   * the view itself.
   */
  @NonNull
  public final ChartPeriodSelectorBinding chartPeriodSelector;

  @NonNull
  public final ChatView cvStockPrice;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvNotLoadedErrorMessage;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockRateChange;

  private ActivityStockExchangeChartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToolbarTitle, @NonNull ChartPeriodSelectorBinding chartPeriodSelector, @NonNull ChatView cvStockPrice, @NonNull TextView tvCurrentPrice, @NonNull TextView tvNotLoadedErrorMessage, @NonNull TextView tvStockName, @NonNull TextView tvStockRateChange) {
    this.rootView = rootView;
    this.tvToolbarTitle = tvToolbarTitle;
    this.chartPeriodSelector = chartPeriodSelector;
    this.cvStockPrice = cvStockPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvNotLoadedErrorMessage = tvNotLoadedErrorMessage;
    this.tvStockName = tvStockName;
    this.tvStockRateChange = tvStockRateChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockExchangeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockExchangeChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_exchange_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockExchangeChartBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break out of the labeled block it names the
    // view that was not found. The lookups run in order from tvToolbarTitle to tvStockRateChange.
    int id;
    missingId: {
      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.chartPeriodSelector;
      View chartPeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (chartPeriodSelector == null) {
        break missingId;
      }
      // Binds the included period selector right after finding it, before the later lookups. If
      // that bind throws, the exception surfaces before the remaining ids are checked and bypasses
      // this method's error path.
      ChartPeriodSelectorBinding binding_chartPeriodSelector = ChartPeriodSelectorBinding.bind(chartPeriodSelector);

      id = R.id.cvStockPrice;
      // findChildViewById is generic, so the ChatView type comes from an inserted cast; a
      // different view class under this id throws ClassCastException here.
      ChatView cvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvStockPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvNotLoadedErrorMessage;
      TextView tvNotLoadedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoadedErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tvStockRateChange;
      TextView tvStockRateChange = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRateChange == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout; reaching this line means all
      // seven children were found.
      return new ActivityStockExchangeChartBinding((LinearLayout) rootView, tvToolbarTitle, binding_chartPeriodSelector, cvStockPrice, tvCurrentPrice, tvNotLoadedErrorMessage, tvStockName, tvStockRateChange);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
