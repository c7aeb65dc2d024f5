/*
 * Inflates or binds the setting_fingerprint layout and exposes its SwitchCompat as
 * fingerprintSwitch beside the LinearLayout root. The one-argument inflate passes a null parent
 * and no attachment, so the root comes back detached. Both paths then run bind, which either
 * returns a complete binding or throws.
 */
package com.fenretia.wallet.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for setting_fingerprint.xml: the views the callers use, looked up by id.
 */
public final class SettingFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat fingerprintSwitch;

  private SettingFingerprintBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat fingerprintSwitch) {
    this.rootView = rootView;
    this.fingerprintSwitch = fingerprintSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFingerprintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that, if the switch is missing, the code after the
      // block still knows which resource to report by name.
      id = R.id.fingerprintSwitch;
      SwitchCompat fingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSwitch == null) {
        break missingId;
      }

      return new SettingFingerprintBinding((LinearLayout) rootView, fingerprintSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
