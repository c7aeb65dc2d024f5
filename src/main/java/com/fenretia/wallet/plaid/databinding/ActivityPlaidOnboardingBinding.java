/*
 * Binds activity_plaid_onboarding to typed fields for the body container, content container,
 * header view and action button. inflate builds the tree without attaching, adds it to the parent
 * when asked, then hands the root to bind. bind looks the four views up by id in that order and
 * builds the binding only when all are present. Otherwise the first missing id is turned into its
 * resource name and thrown in a NullPointerException, so a layout that drops or renames one of
 * these views fails at bind time.
 */
package com.fenretia.wallet.plaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_plaid_onboarding.xml: the views the callers use, looked up by id.
 */
public final class ActivityPlaidOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View headerView;

  @NonNull
  public final Button actionButton;

  private ActivityPlaidOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bodyContainer, @NonNull FrameLayout contentContainer, @NonNull View headerView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.contentContainer = contentContainer;
    this.headerView = headerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaidOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaidOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself rather than the parent; addView below
    // does the attaching instead.
    View root = inflater.inflate(R.layout.activity_plaid_onboarding, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaidOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // missing, so later views are not searched.
    missingId: {
      id = R.id.bodyContainer;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityPlaidOnboardingBinding((LinearLayout) rootView, bodyContainer, contentContainer, headerView, actionButton);
    }
    // Example: if headerView is absent, id is R.id.headerView here and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
