/*
 * Holds a layout whose root is itself a TextView and that has no child views to find. bind only
 * checks for null and casts, so it cannot fail on a missing id. Both inflate overloads still go
 * through bind, like the other holders.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_currency_maintenance_widget.xml: the layout root.
 */
public final class FragmentCryptoCurrencyMaintenanceWidgetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentCryptoCurrencyMaintenanceWidgetBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoCurrencyMaintenanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoCurrencyMaintenanceWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_crypto_currency_maintenance_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoCurrencyMaintenanceWidgetBinding bind(@NonNull View rootView) {
    // rootView is annotated as non-null, but the annotation is not enforced at run time. This
    // check fails at once with the parameter's name instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException if the root is anything other than a TextView.
    return new FragmentCryptoCurrencyMaintenanceWidgetBinding((TextView) rootView);
  }
}
