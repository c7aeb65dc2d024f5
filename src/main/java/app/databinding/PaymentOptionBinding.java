/*
 * Binds a layout whose entire content is one payment option view, which is also its root. inflate
 * expands the layout without attaching, optionally adds it to the parent, and passes it to bind.
 * bind rejects null, casts the root, and stores it as both the root and paymentOption.
 */
package app.databinding;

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

  /**
   * The same instance as rootView, exposed so callers address the option view by name.
   */
  @NonNull
  public final PaymentOptionView paymentOption;

  private PaymentOptionBinding(@NonNull PaymentOptionView rootView,
      @NonNull PaymentOptionView paymentOption) {
    this.rootView = rootView;
    this.paymentOption = paymentOption;
  }

  @Override
  @NonNull
  public PaymentOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources.LayoutIds.paymentOption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionBinding bind(@NonNull View rootView) {
    // Needed because no child lookup runs here. A root of another type fails instead on the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PaymentOptionView paymentOption = (PaymentOptionView) rootView;

    return new PaymentOptionBinding((PaymentOptionView) rootView, paymentOption);
  }
}
