/*
 * Exposes the label, the spnIdTypes text view and the submit button of the fragment_belre_tor
 * layout, whose root must be a LinearLayout. inflate builds the tree and passes it to bind. bind
 * looks the three ids up in order and throws a NullPointerException naming the first absent one;
 * the private constructor only stores the results.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_belre_tor.xml: the views the callers use, looked up by id.
 */
public final class FragmentBelreTorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView spnIdTypes;

  @NonNull
  public final Button submitButton;

  private FragmentBelreTorBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView spnIdTypes, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.label = label;
    this.spnIdTypes = spnIdTypes;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelreTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelreTorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_belre_tor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelreTorBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error after a break names the id that was not found.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.spnIdTypes;
      TextView spnIdTypes = ViewBindings.findChildViewById(rootView, id);
      if (spnIdTypes == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // The cast target is the Button class imported from the core components package, not
      // android.widget.Button, so a plain platform button under this id fails with
      // ClassCastException.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentBelreTorBinding((LinearLayout) rootView, label, spnIdTypes, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
