/*
 * Wraps the payment_option_row layout, whose root is a PaymentOptionView. inflate builds the tree
 * and hands it to bind. bind checks for null, casts the root, and keeps that single object as both
 * the root and the public view field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.card.PaymentOptionView;

public final class PaymentOptionBinding implements ViewBinding {
  @NonNull
  private final PaymentOptionView rootView;

  @NonNull
  public final PaymentOptionView view;

  private PaymentOptionBinding(@NonNull PaymentOptionView rootView,
      @NonNull PaymentOptionView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public PaymentOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the row view and not parent, while parent
    // still supplies layout params. addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.payment_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PaymentOptionView view = (PaymentOptionView) rootView;

    return new PaymentOptionBinding((PaymentOptionView) rootView, view);
  }
}
