/*
 * Inflates or wraps the activity_quari_rix_attest_full_ssn layout and exposes its root
 * LinearLayout plus three children: the CheckboxView cbCertification, the InputView input and the
 * Button button. The inflate overloads inflate without attaching, add the root to the parent when
 * asked, and pass it to bind. bind resolves each child by id in a fixed order. The first absent
 * child stops the lookup and raises a NullPointerException naming its resource, so a returned
 * binding always holds all three views.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_quari_rix_attest_full_ssn.xml: the views the callers use, looked up by id.
 */
public final class ActivityQuariRixAttestFullSsnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxView cbCertification;

  @NonNull
  public final InputView input;

  @NonNull
  public final Button button;

  private ActivityQuariRixAttestFullSsnBinding(@NonNull LinearLayout rootView, @NonNull CheckboxView cbCertification, @NonNull InputView input, @NonNull Button button) {
    this.rootView = rootView;
    this.cbCertification = cbCertification;
    this.input = input;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuariRixAttestFullSsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuariRixAttestFullSsnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quari_rix_attest_full_ssn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuariRixAttestFullSsnBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // missing; for example, if cbCertification is found but input is not, the message names
    // R.id.input.
    int id;
    missingId: {
      id = R.id.cbCertification;
      CheckboxView cbCertification = ViewBindings.findChildViewById(rootView, id);
      if (cbCertification == null) {
        break missingId;
      }

      id = R.id.input;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout fails with
      // ClassCastException.
      return new ActivityQuariRixAttestFullSsnBinding((LinearLayout) rootView, cbCertification, input, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
