/*
 * Binds an onboarding layout behind a FrameLayout root: two plain content views, a Button from the
 * wallet core components, and an included block wrapped in its own
 * ImageWithDescriptionViewBinding. inflate creates the layout and calls bind. bind looks each view
 * up by id in order and hands the included block to the nested binding's bind. It constructs the
 * instance only when all four lookups succeed.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;
import xe.ImageWithDescriptionViewBinding;

/**
 * Generated binding for activity_plaid_onvoarding.xml: the views the callers use, looked up by id.
 */
public final class PlaidOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View contentView;

  /**
   * Holds the binding produced from the included view, not the view itself.
   */
  @NonNull
  public final ImageWithDescriptionViewBinding imageWithDescriptionView;

  @NonNull
  public final View secondaryContentView;

  @NonNull
  public final Button buttonView;

  private PlaidOnboardingBinding(@NonNull FrameLayout rootView, @NonNull View contentView, @NonNull ImageWithDescriptionViewBinding imageWithDescriptionView, @NonNull View secondaryContentView, @NonNull Button buttonView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageWithDescriptionView = imageWithDescriptionView;
    this.secondaryContentView = secondaryContentView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaidOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaidOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only feeds layout params. addView below attaches
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_plaid_onvoarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaidOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // One id variable tracks the current lookup. If contentView is found but the included view is
    // not, the exception names imageWithDescriptionView and secondaryContentView is never
    // searched.
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageWithDescriptionView;
      View imageWithDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescriptionView == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind is never passed null.
      ImageWithDescriptionViewBinding binding_imageWithDescriptionView = ImageWithDescriptionViewBinding.bind(imageWithDescriptionView);

      id = R.id.secondaryContentView;
      View secondaryContentView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContentView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      // This Button is the wallet core components type, not android.widget.Button. The lookup's
      // cast is unchecked, so a view of another class under this id fails with ClassCastException
      // on assignment.
      Button buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      return new PlaidOnboardingBinding((FrameLayout) rootView, contentView, binding_imageWithDescriptionView, secondaryContentView, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
