/*
 * Gives callers typed access to the verification status layout's LinearLayout root and its
 * MessageView. Both inflate overloads inflate the layout and pass its root to bind, which looks up
 * R.id.message and either builds the holder or throws a NullPointerException naming the id.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_verification_status.xml: the views the callers use, looked up by id.
 */
public final class FragmentVerificationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView message;

  /**
   * Private, so instances come only from bind after the lookup has returned a view.
   */
  private FragmentVerificationStatusBinding(@NonNull LinearLayout rootView, @NonNull MessageView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching is done by
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verification_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the throw below still knows which
    // lookup failed.
    missingId: {
      id = R.id.message;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentVerificationStatusBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
