/*
 * Binds the data preferences onboarding screen. inflate creates the layout, and bind looks up an
 * image-with-description view, a disclaimer card, a button and a button group, wrapping them with
 * the root LinearLayout. bind also works on any already inflated view, and throws on the first of
 * the four views that is missing.
 */
package com.fenretia.wallet.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_data_preferences_onboarding_v2.xml: the views the callers use, looked up by id.
 */
public final class ActivityDataPreferencesOnboardingV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final CardWithDisclaimerView linksLabel;

  /**
   * The wallet's corecomponents Button, not android.widget.Button.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private ActivityDataPreferencesOnboardingV2Binding(@NonNull LinearLayout rootView, @NonNull ImageWithDescriptionView imageDescription, @NonNull CardWithDisclaimerView linksLabel, @NonNull Button button, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.imageDescription = imageDescription;
    this.linksLabel = linksLabel;
    this.button = button;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataPreferencesOnboardingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataPreferencesOnboardingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. The root is
    // added to parent only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_data_preferences_onboarding_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataPreferencesOnboardingV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageDescription, linksLabel, button, buttonGroup, and id is
    // overwritten before each one, so a break reports the first absent view. For example, with
    // linksLabel absent the message names linksLabel even if button is also absent.
    missingId: {
      id = R.id.imageDescription;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.linksLabel;
      CardWithDisclaimerView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // All four views are non-null here; the cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new ActivityDataPreferencesOnboardingV2Binding((LinearLayout) rootView, imageDescription, linksLabel, button, buttonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
