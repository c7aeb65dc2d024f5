/*
 * Holds the root LinearLayout of activity_nfc_educational together with its toolbar and message
 * view. Both inflate overloads end in bind(), which looks each view up by id under the root and
 * either builds the binding or throws. A caller that gets an instance therefore always holds
 * non-null views.
 */
package com.fenretia.wallet.cardmanagement.addcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_nfc_educational.xml: the views the callers use, looked up by id.
 */
public final class ActivityNfcEducationalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MessageView messageView;

  private ActivityNfcEducationalBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull MessageView messageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcEducationalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither takes layout params from a parent nor gets
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcEducationalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_nfc_educational, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcEducationalBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first view not found. For example, with
    // only the toolbar present the message ends in id/messageView.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.messageView;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityNfcEducationalBinding((LinearLayout) rootView, toolbar, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
