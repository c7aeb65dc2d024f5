/*
 * Binds a small layout whose LinearLayout root contains a RadioGroup, giving callers that group as
 * a field. inflate builds the layout and passes the root to bind, which finds the group by id and
 * constructs the instance, or throws when the group is absent.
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
 * Generated binding for period_container.xml: the views the callers use, looked up by id.
 */
public final class PeriodContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup periodGroup;

  private PeriodContainerBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup periodGroup) {
    this.rootView = rootView;
    this.periodGroup = periodGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the inflater only uses parent for layout params, and addView below
    // attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.period_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean periodGroup is missing, and the message reports
    // its resource name.
    missingId: {
      id = R.id.periodGroup;
      RadioGroup periodGroup = ViewBindings.findChildViewById(rootView, id);
      if (periodGroup == null) {
        break missingId;
      }

      return new PeriodContainerBinding((LinearLayout) rootView, periodGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
