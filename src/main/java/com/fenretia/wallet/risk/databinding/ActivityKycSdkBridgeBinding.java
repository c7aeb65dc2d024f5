/*
 * Wraps the root of the activity_kyc_sdk_bridge layout with no child lookups. bind checks only
 * that the root is present and a LinearLayout, and it returns a new holder on every call without
 * recording anything on the view.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_kyc_sdk_bridge.xml: the layout root.
 */
public final class ActivityKycSdkBridgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityKycSdkBridgeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycSdkBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycSdkBridgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the view is added to it here.
    View root = inflater.inflate(R.layout.activity_kyc_sdk_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycSdkBridgeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and a null would pass the cast below
    // and yield a binding with a null root, so it is rejected here with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws a ClassCastException here.
    return new ActivityKycSdkBridgeBinding((LinearLayout) rootView);
  }
}
