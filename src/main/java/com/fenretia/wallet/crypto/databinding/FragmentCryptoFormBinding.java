/*
 * Wraps the crypto form layout: a LinearLayout root, an inner LinearLayout container, a title
 * TextView and two buttons of different classes. bind checks the four children in order and builds
 * the holder only when all are present. Otherwise it throws, naming the first id it could not
 * find.
 */
package com.fenretia.wallet.crypto.databinding;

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
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_form.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout distinct from the root. Both have LinearLayout as their type, so take care not
   * to confuse rootView and llContainer.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView titleText;

  /**
   * btnBack is android.widget.Button, while secondaryButton below is the wallet's own Button
   * class, written out in full.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button secondaryButton;

  private FragmentCryptoFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer, @NonNull TextView titleText, @NonNull Button btnBack, @NonNull com.fenretia.wallet.corecomponents.button.Button secondaryButton) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.titleText = titleText;
    this.btnBack = btnBack;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent, when given, only supplies layout params, and the optional
    // addView does the attach, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_crypto_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoFormBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the break leaves this block with id set to that lookup's id. Lookups
    // after it are skipped.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      // Fully qualified because the short name Button already means android.widget.Button in this
      // file.
      com.fenretia.wallet.corecomponents.button.Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new FragmentCryptoFormBinding((LinearLayout) rootView, llContainer, titleText, btnBack, secondaryButton);
    }
    // Turns the missing id into its resource name, so the error names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
