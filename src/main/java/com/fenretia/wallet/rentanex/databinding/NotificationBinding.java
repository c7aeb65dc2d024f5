/*
 * Wraps the promo_calendar_notification layout, whose root is a FrameLayout, and exposes only that
 * root; bind resolves no child views.
 */
package com.fenretia.wallet.rentanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for promo_calendar_notification.xml: the layout root.
 */
public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NotificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root can take layout parameters from
    // the parent while adding it stays under the caller's control.
    View root = inflater.inflate(R.layout.promo_calendar_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a FrameLayout; null was ruled out just
    // above.
    return new NotificationBinding((FrameLayout) rootView);
  }
}
