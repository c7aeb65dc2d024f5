package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.freeatoms.FastChartView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for recycler_view2.xml: the views the callers use, looked up by id.
 */
public final class RecyclerView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adapter;

  @NonNull
  public final View addItemDecoration;

  @NonNull
  public final FastChartView teamForm;

  private RecyclerView2Binding(@NonNull LinearLayout rootView, @NonNull View adapter, @NonNull View addItemDecoration, @NonNull FastChartView teamForm) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.addItemDecoration = addItemDecoration;
    this.teamForm = teamForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerView2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapter;
      View adapter = ViewBindings.findChildViewById(rootView, id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.addItemDecoration;
      View addItemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (addItemDecoration == null) {
        break missingId;
      }

      id = R.id.teamForm;
      FastChartView teamForm = ViewBindings.findChildViewById(rootView, id);
      if (teamForm == null) {
        break missingId;
      }

      return new RecyclerView2Binding((LinearLayout) rootView, adapter, addItemDecoration, teamForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
