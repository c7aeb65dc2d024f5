/*
 * Wraps the crypto risk warning widget: a LinearLayout root with a CardView and an
 * ImageWithDescriptionView. Callers inflate it or bind an existing tree. bind only returns once
 * both children are found, and otherwise throws with the first missing id. The root is not looked
 * up; it is the view passed in, cast to LinearLayout.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_risk_warning_widget.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoRiskWarningWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Typed as ImageWithDescriptionView. A view of another class at listItem would make the lookup
   * cast fail.
   */
  @NonNull
  public final ImageWithDescriptionView listItem;

  private FragmentCryptoRiskWarningWidgetBinding(@NonNull LinearLayout rootView, @NonNull CardView card, @NonNull ImageWithDescriptionView listItem) {
    this.rootView = rootView;
    this.card = card;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoRiskWarningWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoRiskWarningWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in the inflate call. The optional addView attaches the root once,
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crypto_risk_warning_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoRiskWarningWidgetBinding bind(@NonNull View rootView) {
    int id;
    // card is looked up first, then listItem. Each lookup stores its id in id before searching, so
    // after a break id names the view that could not be found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.listItem;
      ImageWithDescriptionView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentCryptoRiskWarningWidgetBinding((LinearLayout) rootView, card, listItem);
    }
    // Turns the missing id into its resource name, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
