/*
 * Binds the prepaid review and details layout with the plain view binding API, exposing a
 * LinearLayout root and five child views. inflate inflates the layout unattached and hands the
 * root to bind. bind finds each child by id in declaration order and calls the private constructor
 * only after all five are found. The first lookup that returns null exits the labeled block and
 * turns into a NullPointerException carrying that view's resource name.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_review_and_details.xml: the views the callers use, looked up by id.
 */
public final class ActivityPrepaidReviewAndDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardApplicationFeeItem;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; the same holds for
   * totalFeeItem.
   */
  @NonNull
  public final View deliveryFeeItem;

  @NonNull
  public final RoundedListView roundedListView;

  @NonNull
  public final View totalFeeItem;

  /**
   * This is the platform android.widget.Button, unlike the app's own Button used by the show-PIN
   * and review screen bindings in this package.
   */
  @NonNull
  public final Button continueButton;

  private ActivityPrepaidReviewAndDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardApplicationFeeItem, @NonNull View deliveryFeeItem, @NonNull RoundedListView roundedListView, @NonNull View totalFeeItem, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.cardApplicationFeeItem = cardApplicationFeeItem;
    this.deliveryFeeItem = deliveryFeeItem;
    this.roundedListView = roundedListView;
    this.totalFeeItem = totalFeeItem;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidReviewAndDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidReviewAndDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false at inflation means parent only provides layout parameters; the root is
    // added below only when requested.
    View root = inflater.inflate(R.layout.activity_prepaid_review_and_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidReviewAndDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, so when several views are missing the
    // message names the earliest one, cardApplicationFeeItem before deliveryFeeItem.
    missingId: {
      id = R.id.cardApplicationFeeItem;
      CardView cardApplicationFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (cardApplicationFeeItem == null) {
        break missingId;
      }

      id = R.id.deliveryFeeItem;
      View deliveryFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeItem == null) {
        break missingId;
      }

      id = R.id.roundedListView;
      RoundedListView roundedListView = ViewBindings.findChildViewById(rootView, id);
      if (roundedListView == null) {
        break missingId;
      }

      id = R.id.totalFeeItem;
      View totalFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeItem == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new ActivityPrepaidReviewAndDetailsBinding((LinearLayout) rootView, cardApplicationFeeItem, deliveryFeeItem, roundedListView, totalFeeItem, continueButton);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
