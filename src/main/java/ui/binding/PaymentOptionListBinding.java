/*
 * Wraps the payment_option_list layout, whose root is also a PaymentOptionView. inflate builds the
 * tree and passes it to bind. bind rejects null, casts the root, and stores that one object as
 * both getRoot's result and the public view field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.card.PaymentOptionView;

public final class PaymentOptionListBinding implements ViewBinding {
  @NonNull
  private final PaymentOptionView rootView;

  @NonNull
  public final PaymentOptionView view;

  private PaymentOptionListBinding(@NonNull PaymentOptionView rootView,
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
  public static PaymentOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the PaymentOptionView itself instead of parent. Attaching is
    // done by hand next, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.payment_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a PaymentOptionView.
    PaymentOptionView view = (PaymentOptionView) rootView;

    return new PaymentOptionListBinding((PaymentOptionView) rootView, view);
  }
}
