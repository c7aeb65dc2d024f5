/*
 * Holds typed references to three children of a linear-layout screen: a settings template view and
 * two buttons. Both inflate overloads end in bind. bind looks up each child by id in order and
 * throws a NullPointerException naming the first id that is absent. Otherwise the private
 * constructor stores the references once, and they are never reassigned.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.legacycomponents.ItemSettingsTemplateView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_fingerprint_setup.xml: the views the callers use, looked up by id.
 */
public final class ActivityFingerprintSetupBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSettingsTemplateView imageWithDescription;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnUseFingerprint;

  private ActivityFingerprintSetupBinding(@NonNull LinearLayout rootView, @NonNull ItemSettingsTemplateView imageWithDescription, @NonNull Button btnSkip, @NonNull Button btnUseFingerprint) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
    this.btnSkip = btnSkip;
    this.btnUseFingerprint = btnUseFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. A null parent with attachToParent
    // set to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fingerprint_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintSetupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the failing id. For example, if
    // btnSkip is absent, the message names btnSkip and btnUseFingerprint is never checked.
    missingId: {
      id = R.id.imageWithDescription;
      ItemSettingsTemplateView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnUseFingerprint;
      Button btnUseFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btnUseFingerprint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityFingerprintSetupBinding((LinearLayout) rootView, imageWithDescription, btnSkip, btnUseFingerprint);
    }
    // getResourceName produces the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
