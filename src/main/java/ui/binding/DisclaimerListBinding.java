/*
 * Wraps the disclaimer_list layout, whose root is a DisclaimerView. inflate creates the tree and
 * hands it to bind. bind checks for null, casts the root, and keeps that single object as both
 * getRoot's result and the public view field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;

public final class DisclaimerListBinding implements ViewBinding {
  @NonNull
  private final DisclaimerView rootView;

  @NonNull
  public final DisclaimerView view;

  private DisclaimerListBinding(@NonNull DisclaimerView rootView, @NonNull DisclaimerView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public DisclaimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the DisclaimerView rather than parent. The
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.disclaimer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DisclaimerView view = (DisclaimerView) rootView;

    return new DisclaimerListBinding((DisclaimerView) rootView, view);
  }
}
