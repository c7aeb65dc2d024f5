/*
 * Binds the LinearLayout root of prepaid_card_google_pay_promo_screen together with an image view
 * and a button. inflate inflates the layout and passes the root to bind. bind looks up both
 * children and builds a new instance only when both exist; otherwise it throws, naming the first
 * missing id.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for prepaid_card_google_pay_promo_screen.xml: the views the callers use, looked up by id.
 */
public final class PrepaidCardGooglePayPromoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPromoImage;

  @NonNull
  public final Button btnGetStarted;

  private PrepaidCardGooglePayPromoScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPromoImage, @NonNull Button btnGetStarted) {
    this.rootView = rootView;
    this.ivPromoImage = ivPromoImage;
    this.btnGetStarted = btnGetStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCardGooglePayPromoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardGooglePayPromoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.prepaid_card_google_pay_promo_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardGooglePayPromoScreenBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it holds the id that was missing.
    int id;
    // If ivPromoImage is absent, control leaves here with id set to R.id.ivPromoImage and
    // btnGetStarted is never searched.
    missingId: {
      id = R.id.ivPromoImage;
      ImageView ivPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      // Only reached when both views exist. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new PrepaidCardGooglePayPromoScreenBinding((LinearLayout) rootView, ivPromoImage, btnGetStarted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
