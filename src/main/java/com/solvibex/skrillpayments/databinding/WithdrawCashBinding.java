/*
 * Wraps the withdraw_cash layout, whose root is a LinearLayout, and keeps a reference to a single
 * separator view. bind checks for that one id and throws, naming it, if it is absent; both inflate
 * overloads route through bind.
 */
package com.solvibex.skrillpayments.databinding;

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
 * Generated binding for withdraw_cash.xml: the views the callers use, looked up by id.
 */
public final class WithdrawCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View viewSeparationLine;

  private WithdrawCashBinding(@NonNull LinearLayout rootView, @NonNull View viewSeparationLine) {
    this.rootView = rootView;
    this.viewSeparationLine = viewSeparationLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.withdraw_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawCashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewSeparationLine;
      View viewSeparationLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparationLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new WithdrawCashBinding((LinearLayout) rootView, viewSeparationLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
