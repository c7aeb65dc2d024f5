/*
 * Binds a ConstraintLayout root holding one PaymentOptionView child, found by ID. inflate()
 * inflates unattached, adds the root to parent only when attachToParent is true, then delegates to
 * bind() so both entry points share the same check.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.card.PaymentOptionView;

/**
 * Payment option contains a payment option view.
 */
public final class PaymentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentOptionView paymentOptionView;

  private PaymentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentOptionView paymentOptionView) {
    this.rootView = rootView;
    this.paymentOptionView = paymentOptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root rather than parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.paymentOption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block to the code after it, which builds the error from
    // the ID left in id.
    missingId: {
      id = ResourceIdsPrimary.paymentOption;
      PaymentOptionView paymentOptionView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionView == null) {
        break missingId;
      }

      return new PaymentOptionBinding((ConstraintLayout) rootView, paymentOptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
