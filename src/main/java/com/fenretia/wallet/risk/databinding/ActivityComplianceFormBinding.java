/*
 * Exposes the clContainer button, two RecyclerViews and the bottom button of the
 * activity_compliance_form layout as typed fields. bind resolves each id in turn and builds a new
 * immutable holder on every call, with nothing stored on the view. It throws as soon as one id is
 * missing, naming that id. getRoot hands back the LinearLayout root for the caller to display.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_compliance_form.xml: the views the callers use, looked up by id.
 */
public final class ActivityComplianceFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clContainer;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final Button button;

  private ActivityComplianceFormBinding(@NonNull LinearLayout rootView, @NonNull Button clContainer, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList, @NonNull Button button) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.firstList = firstList;
    this.secondList = secondList;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplianceFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplianceFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true a non-null parent is required, because the view is added to it
    // here.
    View root = inflater.inflate(R.layout.activity_compliance_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplianceFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all four lookups a single exit to the error path; id keeps the id of
    // the lookup that failed, so the message names the first missing view in declaration order.
    missingId: {
      id = R.id.clContainer;
      Button clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.firstList;
      // The two lists are looked up separately, so each one needs its own id in the layout, and
      // either one missing aborts bind.
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException even
      // though all four views were found.
      return new ActivityComplianceFormBinding((LinearLayout) rootView, clContainer, firstList, secondList, button);
    }
    // Reached only through a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
