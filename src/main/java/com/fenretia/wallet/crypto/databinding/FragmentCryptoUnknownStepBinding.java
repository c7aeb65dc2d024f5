/*
 * Connects the LinearLayout root of fragment_crypto_unknown_step to the single MessageView inside
 * it. Both inflate overloads end in bind, which finds the message view by id and refuses to build
 * a binding without it, so messageView is never null once a binding exists.
 */
package com.fenretia.wallet.crypto.databinding;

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
 * Generated binding for fragment_crypto_unknown_step.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoUnknownStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView messageView;

  private FragmentCryptoUnknownStepBinding(@NonNull LinearLayout rootView, @NonNull MessageView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoUnknownStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoUnknownStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching
    // happens in addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crypto_unknown_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoUnknownStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageView;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new FragmentCryptoUnknownStepBinding((LinearLayout) rootView, messageView);
    }
    // This is reached only by breaking out of the block above. getResourceName turns the numeric
    // id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
