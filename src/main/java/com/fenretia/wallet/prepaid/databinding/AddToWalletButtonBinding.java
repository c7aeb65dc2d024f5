/*
 * Binds the add-to-wallet button layout with the plain view binding API; the layout exposes no
 * child views, so the binding holds only its LinearLayout root. inflate inflates the layout
 * unattached and hands it to bind, which rejects a null root and casts the rest.
 */
package com.fenretia.wallet.prepaid.databinding;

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
 * Generated binding for add_to_wallet_button.xml: the layout root.
 */
public final class AddToWalletButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddToWalletButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToWalletButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToWalletButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_wallet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToWalletButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs on the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AddToWalletButtonBinding((LinearLayout) rootView);
  }
}
