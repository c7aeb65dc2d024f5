/*
 * Binds the password verification layout, exposing an email TextView, the CreditCardEditText used
 * for the password and the verify button beneath a FrameLayout root. inflate builds the tree and
 * forwards to bind, which looks each view up by id in declaration order and only then calls the
 * private constructor. A returned instance therefore holds all three views, and a layout missing
 * any of them makes bind throw rather than return a partial object.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.views.CreditCardEditText;

/**
 * Generated binding for activity_password_verification.xml: the views the callers use, looked up by id.
 */
public final class PasswordVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emailEditText;

  @NonNull
  public final CreditCardEditText passwordEditText;

  @NonNull
  public final Button verifyButton;

  private PasswordVerificationBinding(@NonNull FrameLayout rootView, @NonNull TextView emailEditText, @NonNull CreditCardEditText passwordEditText, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent serves only for layout params. addView below does
    // the attaching when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_password_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. If emailEditText and passwordEditText resolve but
    // verifyButton does not, id is R.id.verifyButton when the block is left, and the message
    // carries that name.
    missingId: {
      id = R.id.emailEditText;
      TextView emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      CreditCardEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PasswordVerificationBinding((FrameLayout) rootView, emailEditText, passwordEditText, verifyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
