/*
 * Gives typed access to the inner_binding layout: one InputView under a LinearLayout root. inflate
 * creates the tree and passes the root to bind. bind returns a binding only when the input view is
 * found. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for inner_binding.xml: the views the callers use, looked up by id.
 */
public final class InnerBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child the binding exposes. It is found under the root by id, so it can be any
   * descendant, not only a direct child.
   */
  @NonNull
  public final InputView input;

  private InnerBindingBinding(@NonNull LinearLayout rootView, @NonNull InputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.inner_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerBindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing input breaks out of the block with id still set, which the code below reports.
      id = R.id.input;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new InnerBindingBinding((LinearLayout) rootView, input);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
