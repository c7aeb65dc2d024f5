/*
 * Exposes the balance view, icon, image-with-description block and button of the
 * activity_compliance_details_restriction layout as typed fields. This uses plain view binding:
 * bind looks up each id once and returns a new immutable holder each time, without recording
 * anything on the view and without any rebinding step. All four views are required, and the first
 * one missing aborts bind with an exception naming its id.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.balance.BalanceView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_compliance_details_restriction.xml: the views the callers use, looked up by id.
 */
public final class ActivityComplianceDetailsRestrictionBinding implements ViewBinding {
  /**
   * getRoot returns this field, so callers hand it to setContentView or a parent instead of the
   * inflated View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BalanceView balance;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final Button button;

  private ActivityComplianceDetailsRestrictionBinding(@NonNull LinearLayout rootView, @NonNull BalanceView balance, @NonNull ImageView icon, @NonNull ImageWithDescriptionView imageWithDescription, @NonNull Button button) {
    this.rootView = rootView;
    this.balance = balance;
    this.icon = icon;
    this.imageWithDescription = imageWithDescription;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplianceDetailsRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplianceDetailsRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since the view is added to it here
    // by hand.
    View root = inflater.inflate(R.layout.activity_compliance_details_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplianceDetailsRestrictionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path, and id always
    // holds the id last tried, so the message names the first missing view in the order balance,
    // icon, imageWithDescription, button.
    missingId: {
      id = R.id.balance;
      BalanceView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException after all four lookups succeed.
      return new ActivityComplianceDetailsRestrictionBinding((LinearLayout) rootView, balance, icon, imageWithDescription, button);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
