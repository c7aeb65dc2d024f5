package com.fenretia.wallet.risk.databinding;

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
 * Generated binding for first_list.xml: the views the callers use, looked up by id.
 */
public final class FirstListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adapter;

  @NonNull
  public final View addItemDecoration;

  @NonNull
  public final Button android;

  @NonNull
  public final View duration;

  @NonNull
  public final View itemAnimator;

  private FirstListBinding(@NonNull LinearLayout rootView, @NonNull View adapter, @NonNull View addItemDecoration, @NonNull Button android, @NonNull View duration, @NonNull View itemAnimator) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.addItemDecoration = addItemDecoration;
    this.android = android;
    this.duration = duration;
    this.itemAnimator = itemAnimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.first_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstListBinding bind(@NonNull View rootView) {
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

      id = R.id.android;
      Button android = ViewBindings.findChildViewById(rootView, id);
      if (android == null) {
        break missingId;
      }

      id = R.id.duration;
      View duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.itemAnimator;
      View itemAnimator = ViewBindings.findChildViewById(rootView, id);
      if (itemAnimator == null) {
        break missingId;
      }

      return new FirstListBinding((LinearLayout) rootView, adapter, addItemDecoration, android, duration, itemAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
