/*
 * Wraps the instrument challenge layout: a description text view, a Material text input layout for
 * the instrument number and an OK button under a LinearLayout root. bind looks the three children
 * up in order. It throws on the first one missing, naming it by resource name, and otherwise
 * returns a binding holding all of them.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.Button;
import com.google.android.material.textfield.TextInputLayout;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for instrument_challenge.xml: the views the callers use, looked up by id.
 */
public final class InstrumentChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView challengeDescription;

  @NonNull
  public final TextInputLayout instrumentNumberInputLayout;

  @NonNull
  public final Button okButton;

  private InstrumentChallengeBinding(@NonNull LinearLayout rootView, @NonNull TextView challengeDescription, @NonNull TextInputLayout instrumentNumberInputLayout, @NonNull Button okButton) {
    this.rootView = rootView;
    this.challengeDescription = challengeDescription;
    this.instrumentNumberInputLayout = instrumentNumberInputLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. It is attached to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.instrument_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id before searching. If only okButton were missing, id would hold
      // R.id.okButton at the throw, and the message would name that view.
      id = R.id.challengeDescription;
      TextView challengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescription == null) {
        break missingId;
      }

      id = R.id.instrumentNumberInputLayout;
      TextInputLayout instrumentNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (instrumentNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new InstrumentChallengeBinding((LinearLayout) rootView, challengeDescription, instrumentNumberInputLayout, okButton);
    }
    // Reached only through one of the breaks. getResourceName converts the recorded id into
    // package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
