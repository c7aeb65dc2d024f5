/*
 * Wraps the activity_raf layout and exposes only its LinearLayout root, through getRoot. Both
 * inflate methods finish in bind, which looks up no children and only checks the root for null
 * before casting it.
 */
package com.fenretia.wallet.referafriend.databinding;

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
 * Generated binding for activity_raf.xml: the layout root.
 */
public final class ActivityRafBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRafBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRafBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters from it, while attaching stays a
    // separate step taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_raf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRafBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityRafBinding((LinearLayout) rootView);
  }
}
