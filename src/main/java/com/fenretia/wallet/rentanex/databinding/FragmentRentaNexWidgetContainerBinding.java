/*
 * Wraps the fragment_renta_nex_widget_container layout and hands back its LinearLayout root, with
 * no child views resolved; both inflate methods go through bind.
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
 * Generated binding for fragment_renta_nex_widget_container.xml: the layout root.
 */
public final class FragmentRentaNexWidgetContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentRentaNexWidgetContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentaNexWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the inflated root is returned without being added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentaNexWidgetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renta_nex_widget_container, parent, false);
    // The inflater was told not to attach, so the view is added here only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentaNexWidgetContainerBinding bind(@NonNull View rootView) {
    // The only check bind makes; the root's children are never looked at.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentRentaNexWidgetContainerBinding((LinearLayout) rootView);
  }
}
