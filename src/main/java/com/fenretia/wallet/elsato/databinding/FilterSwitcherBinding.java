package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for filter_switcher.xml: the views the callers use, looked up by id.
 */
public final class FilterSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View setItems;

  @NonNull
  public final Button viewModel;

  private FilterSwitcherBinding(@NonNull LinearLayout rootView, @NonNull View setItems, @NonNull Button viewModel) {
    this.rootView = rootView;
    this.setItems = setItems;
    this.viewModel = viewModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setItems;
      View setItems = ViewBindings.findChildViewById(rootView, id);
      if (setItems == null) {
        break missingId;
      }

      id = R.id.viewModel;
      Button viewModel = ViewBindings.findChildViewById(rootView, id);
      if (viewModel == null) {
        break missingId;
      }

      return new FilterSwitcherBinding((LinearLayout) rootView, setItems, viewModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
