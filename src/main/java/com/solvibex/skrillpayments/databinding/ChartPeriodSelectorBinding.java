/*
 * Binds the chart-period selector layout, giving typed access to its root LinearLayout and the
 * RadioGroup vToggle. bind finds vToggle under the root and wraps both, or throws
 * NullPointerException with the missing id's resource name. Each call creates a fresh binding
 * object.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for chart_period_selector.xml: the views the callers use, looked up by id.
 */
public final class ChartPeriodSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup vToggle;

  private ChartPeriodSelectorBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup vToggle) {
    this.rootView = rootView;
    this.vToggle = vToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartPeriodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartPeriodSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_period_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartPeriodSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vToggle;
      RadioGroup vToggle = ViewBindings.findChildViewById(rootView, id);
      if (vToggle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast fail with ClassCastException even when
      // vToggle exists.
      return new ChartPeriodSelectorBinding((LinearLayout) rootView, vToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
