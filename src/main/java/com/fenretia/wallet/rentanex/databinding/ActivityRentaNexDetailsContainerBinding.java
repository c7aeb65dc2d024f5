/*
 * Wraps the activity_renta_nex_details_container layout and exposes only its LinearLayout root;
 * bind looks up no child views, so the layout's contents are not checked.
 */
package com.fenretia.wallet.rentanex.databinding;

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
 * Generated binding for activity_renta_nex_details_container.xml: the layout root.
 */
public final class ActivityRentaNexDetailsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRentaNexDetailsContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentaNexDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentaNexDetailsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached by the inflater; attaching
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renta_nex_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentaNexDetailsContainerBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityRentaNexDetailsContainerBinding((LinearLayout) rootView);
  }
}
