/*
 * Binds the checkout PIN layout as a plain view binding that holds the PIN entries view, the
 * secure keyboard and a text view. bind searches for the three ids in that order inside one
 * labelled block and leaves it at the first miss to throw a NullPointerException naming the
 * missing id. Only a complete set reaches the private constructor.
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
import com.fenretia.wallet.gui.components.login.PinEntries;
import com.fenretia.wallet.gui.components.login.SecureKeyboard;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_checkout_pin.xml: the views the callers use, looked up by id.
 */
public final class ActivityCheckoutPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinEntries pinEntriesView;

  @NonNull
  public final SecureKeyboard secureKeyboard;

  @NonNull
  public final TextView spinnerAccounts;

  private ActivityCheckoutPinBinding(@NonNull LinearLayout rootView, @NonNull PinEntries pinEntriesView, @NonNull SecureKeyboard secureKeyboard, @NonNull TextView spinnerAccounts) {
    this.rootView = rootView;
    this.pinEntriesView = pinEntriesView;
    this.secureKeyboard = secureKeyboard;
    this.spinnerAccounts = spinnerAccounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so the returned binding's root is always this
    // layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_checkout_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPinBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, which is what the error message reports after a break.
    int id;
    missingId: {
      id = R.id.pinEntriesView;
      // If both pinEntriesView and spinnerAccounts are missing, the message names pinEntriesView,
      // because the search stops at the first miss.
      PinEntries pinEntriesView = ViewBindings.findChildViewById(rootView, id);
      if (pinEntriesView == null) {
        break missingId;
      }

      id = R.id.secureKeyboard;
      SecureKeyboard secureKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (secureKeyboard == null) {
        break missingId;
      }

      id = R.id.spinnerAccounts;
      TextView spinnerAccounts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccounts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityCheckoutPinBinding((LinearLayout) rootView, pinEntriesView, secureKeyboard, spinnerAccounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
