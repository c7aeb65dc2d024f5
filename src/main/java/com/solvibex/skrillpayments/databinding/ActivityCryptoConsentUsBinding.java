/*
 * Holds direct references to the root and seven child views of the activity_crypto_consent_us
 * layout, using plain view binding with no data variables. inflate inflates the layout and passes
 * the root to bind, which looks up every id in a fixed order and builds the binding only when all
 * are present. The first missing id stops the lookups and throws a NullPointerException naming
 * that id. bind never caches its result, so each call returns a new binding.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_consent_us.xml: the views the callers use, looked up by id.
 */
public final class ActivityCryptoConsentUsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as the LinearLayout that bind
   * casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final CheckboxLabelView consentCheckbox;

  @NonNull
  public final CheckboxLabelView descriptionLabel;

  @NonNull
  public final TextView tvRiskWarningAgreement;

  @NonNull
  public final TextView tvRiskWarningDescription;

  @NonNull
  public final Button btnContinue;

  /**
   * The name is fully qualified because Button is already imported as android.widget.Button for
   * btnContinue; the two fields have different types.
   */
  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button confirmButton;

  /**
   * Private, so instances come only from bind, which passes every view only after checking it is
   * non-null.
   */
  private ActivityCryptoConsentUsBinding(@NonNull LinearLayout rootView, @NonNull CheckboxView checkbox, @NonNull CheckboxLabelView consentCheckbox, @NonNull CheckboxLabelView descriptionLabel, @NonNull TextView tvRiskWarningAgreement, @NonNull TextView tvRiskWarningDescription, @NonNull Button btnContinue, @NonNull com.fenretia.wallet.corecomponents.button.Button confirmButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.consentCheckbox = consentCheckbox;
    this.descriptionLabel = descriptionLabel;
    this.tvRiskWarningAgreement = tvRiskWarningAgreement;
    this.tvRiskWarningDescription = tvRiskWarningDescription;
    this.btnContinue = btnContinue;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoConsentUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoConsentUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_crypto_consent_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoConsentUsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block reports exactly that one.
    missingId: {
      // The check order decides which id is reported: if both checkbox and btnContinue are absent,
      // only checkbox is named.
      id = R.id.checkbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.consentCheckbox;
      CheckboxLabelView consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      CheckboxLabelView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvRiskWarningAgreement;
      TextView tvRiskWarningAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskWarningAgreement == null) {
        break missingId;
      }

      id = R.id.tvRiskWarningDescription;
      TextView tvRiskWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskWarningDescription == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      com.fenretia.wallet.corecomponents.button.Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here after all lookups have passed.
      return new ActivityCryptoConsentUsBinding((LinearLayout) rootView, checkbox, consentCheckbox, descriptionLabel, tvRiskWarningAgreement, tvRiskWarningDescription, btnContinue, confirmButton);
    }
    // Reached only through a break, so id is always the one that failed, never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
