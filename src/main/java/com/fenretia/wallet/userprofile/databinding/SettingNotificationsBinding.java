/*
 * Wraps the setting_notifications layout: a LinearLayout root holding the SwitchCompat with id
 * notificationsSwitch. Callers either inflate it, optionally adding it to a parent, or pass an
 * existing view to bind. Every route goes through bind's lookup, so a layout without the switch
 * fails at binding time rather than at first use of the switch.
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
 * Generated binding for setting_notifications.xml: the views the callers use, looked up by id.
 */
public final class SettingNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  private SettingNotificationsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat notificationsSwitch) {
    this.rootView = rootView;
    this.notificationsSwitch = notificationsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true but no parent, addView below throws NullPointerException; the
    // no-parent overload passes false and avoids that.
    View root = inflater.inflate(R.layout.setting_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationsSwitch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      // rootView is cast without a check, so this relies on the layout's top-level element being a
      // LinearLayout.
      return new SettingNotificationsBinding((LinearLayout) rootView, notificationsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
