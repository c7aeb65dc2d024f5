/*
 * Holds direct references to the root and eight child views of the activity_crypto_reserves_info
 * layout, using plain view binding with no data variables. inflate inflates the layout and passes
 * the root to bind, which checks each id in a fixed order and builds the binding only if all are
 * found. The first missing id stops the checks and throws a NullPointerException naming it. Each
 * bind call builds a new binding, since nothing is cached on the view.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.fenretia.wallet.components.snowflakes.matchdetails.OutcomeIndicatorView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_reserves_info.xml: the views the callers use, looked up by id.
 */
public final class ActivityCryptoReservesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as OutcomeIndicatorView, so the view with this id must be that class or bind fails.
   */
  @NonNull
  public final OutcomeIndicatorView pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSupportLink;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button learnMoreButton;

  /**
   * Fully qualified because Button already refers to android.widget.Button, which btnClose,
   * btnNext, btnSupportLink and learnMoreButton use.
   */
  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button nextButton;

  /**
   * Private, so instances come only from bind, after all eight views are confirmed non-null.
   */
  private ActivityCryptoReservesInfoBinding(@NonNull LinearLayout rootView, @NonNull OutcomeIndicatorView pageIndicator, @NonNull ViewPager viewPager, @NonNull Button btnClose, @NonNull Button btnNext, @NonNull Button btnSupportLink, @NonNull ImageButton closeButton, @NonNull Button learnMoreButton, @NonNull com.fenretia.wallet.corecomponents.button.Button nextButton) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnSupportLink = btnSupportLink;
    this.closeButton = closeButton;
    this.learnMoreButton = learnMoreButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoReservesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoReservesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_crypto_reserves_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoReservesInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the failing id, which the code after the block
    // reports.
    missingId: {
      // The order sets which id is reported: if pageIndicator and nextButton are both missing,
      // only pageIndicator is named.
      id = R.id.pageIndicator;
      OutcomeIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSupportLink;
      Button btnSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportLink == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      com.fenretia.wallet.corecomponents.button.Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // lookup has passed.
      return new ActivityCryptoReservesInfoBinding((LinearLayout) rootView, pageIndicator, viewPager, btnClose, btnNext, btnSupportLink, closeButton, learnMoreButton, nextButton);
    }
    // Reached only by a break, so the message names the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
