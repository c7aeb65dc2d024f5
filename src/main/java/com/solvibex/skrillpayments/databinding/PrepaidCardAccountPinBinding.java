/*
 * Binds a PIN entry layout: a PinEntryView and a SecureKeyboardView from the wallet component
 * libraries under a FrameLayout root. inflate builds the layout and forwards to bind. bind
 * resolves the entry view and then the keyboard by id and constructs the instance only when both
 * exist.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_account_pin.xml: the views the callers use, looked up by id.
 */
public final class PrepaidCardAccountPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PinEntryView pinEntriesView;

  @NonNull
  public final SecureKeyboardView secureKeyboard;

  private PrepaidCardAccountPinBinding(@NonNull FrameLayout rootView, @NonNull PinEntryView pinEntriesView, @NonNull SecureKeyboardView secureKeyboard) {
    this.rootView = rootView;
    this.pinEntriesView = pinEntriesView;
    this.secureKeyboard = secureKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCardAccountPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardAccountPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, so parent only supplies layout params. addView below attaches
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prepaid_card_account_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardAccountPinBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If pinEntriesView is found but secureKeyboard is not, the
    // exception names secureKeyboard and the found entry view is not kept.
    missingId: {
      id = R.id.pinEntriesView;
      PinEntryView pinEntriesView = ViewBindings.findChildViewById(rootView, id);
      if (pinEntriesView == null) {
        break missingId;
      }

      id = R.id.secureKeyboard;
      SecureKeyboardView secureKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (secureKeyboard == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root throws ClassCastException
      // here.
      return new PrepaidCardAccountPinBinding((FrameLayout) rootView, pinEntriesView, secureKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
