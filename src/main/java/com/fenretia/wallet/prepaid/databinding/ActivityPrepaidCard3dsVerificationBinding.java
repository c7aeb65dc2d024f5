/*
 * Binds activity_prepaid_card3ds_verification to eight views: back image, balance, card view,
 * date, status, title and two buttons. inflate builds the tree without attaching, adds it to the
 * parent on request, and passes the root to bind. bind looks each id up in field order and
 * constructs the binding only if all eight exist; the first missing one is reported by resource
 * name in a NullPointerException. Both buttons use the corecomponents Button type and statusText
 * is typed AppCompatTextView, so the layout must declare views of those classes or the assignments
 * fail with ClassCastException.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card3ds_verification.xml: the views the callers use, looked up by id.
 */
public final class ActivityPrepaidCard3dsVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final PrepaidCardConfigurableView cardView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private ActivityPrepaidCard3dsVerificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull TextView balanceText, @NonNull PrepaidCardConfigurableView cardView, @NonNull TextView dateText, @NonNull AppCompatTextView statusText, @NonNull TextView titleText, @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.balanceText = balanceText;
    this.cardView = cardView;
    this.dateText = dateText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidCard3dsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCard3dsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_prepaid_card3ds_verification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCard3dsVerificationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id naming it, and views after it are not searched.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The lookup's generic result is cast to PrepaidCardConfigurableView on assignment, so the
      // layout must use that class for this id.
      PrepaidCardConfigurableView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.firstButton;
      // firstButton and secondButton are both required; if either is missing, binding ends with
      // that id in the error.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout makes the
      // cast throw.
      return new ActivityPrepaidCard3dsVerificationBinding((LinearLayout) rootView, backImage, balanceText, cardView, dateText, statusText, titleText, firstButton, secondButton);
    }
    // Example: if dateText is absent after backImage, balanceText and cardView were found, id
    // holds R.id.dateText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
