/*
 * Binds activity_prepaid_card3ds_declined to six views: the amount, card scheme image,
 * last-four-digits text, merchant label and name, and a dashboard button. inflate creates the tree
 * unattached, adds it to the parent when asked, and passes the root to bind. bind resolves the
 * views by id in field order and builds the binding only if every one is found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. The dashboard
 * button is the platform android.widget.Button, not an app component.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card3ds_declined.xml: the views the callers use, looked up by id.
 */
public final class ActivityPrepaidCard3dsDeclinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView cardSchemeImage;

  @NonNull
  public final TextView lastFourDigitsText;

  @NonNull
  public final TextView merchantLabelText;

  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final Button dashboardButton;

  private ActivityPrepaidCard3dsDeclinedBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull ImageView cardSchemeImage, @NonNull TextView lastFourDigitsText, @NonNull TextView merchantLabelText, @NonNull TextView merchantNameText, @NonNull Button dashboardButton) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.cardSchemeImage = cardSchemeImage;
    this.lastFourDigitsText = lastFourDigitsText;
    this.merchantLabelText = merchantLabelText;
    this.merchantNameText = merchantNameText;
    this.dashboardButton = dashboardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidCard3dsDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCard3dsDeclinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns this layout's root; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_prepaid_card3ds_declined, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCard3dsDeclinedBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the view that failed, so later
    // views are not looked up.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.cardSchemeImage;
      ImageView cardSchemeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSchemeImage == null) {
        break missingId;
      }

      id = R.id.lastFourDigitsText;
      TextView lastFourDigitsText = ViewBindings.findChildViewById(rootView, id);
      if (lastFourDigitsText == null) {
        break missingId;
      }

      id = R.id.merchantLabelText;
      TextView merchantLabelText = ViewBindings.findChildViewById(rootView, id);
      if (merchantLabelText == null) {
        break missingId;
      }

      id = R.id.merchantNameText;
      TextView merchantNameText = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameText == null) {
        break missingId;
      }

      id = R.id.dashboardButton;
      Button dashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButton == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityPrepaidCard3dsDeclinedBinding((LinearLayout) rootView, amountText, cardSchemeImage, lastFourDigitsText, merchantLabelText, merchantNameText, dashboardButton);
    }
    // Example: a layout without merchantLabelText stops at that lookup, and the message names that
    // id even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
