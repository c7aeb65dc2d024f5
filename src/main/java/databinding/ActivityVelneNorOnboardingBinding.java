/*
 * Wraps a layout with a LinearLayout root, a CardWithDisclaimerView and a Button, without the
 * data-binding runtime. bind finds descriptionLabel, then primaryButton, below the given root and
 * passes both to the private constructor. If either is absent, bind stops with a
 * NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_velne_nor_onboarding.xml: the views the callers use, looked up by id.
 */
public final class ActivityVelneNorOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardWithDisclaimerView descriptionLabel;

  @NonNull
  public final Button primaryButton;

  private ActivityVelneNorOnboardingBinding(@NonNull LinearLayout rootView, @NonNull CardWithDisclaimerView descriptionLabel, @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.descriptionLabel = descriptionLabel;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVelneNorOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVelneNorOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's own root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_velne_nor_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVelneNorOnboardingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error message after the labelled block refers to the view that
    // failed.
    int id;
    missingId: {
      id = R.id.descriptionLabel;
      CardWithDisclaimerView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      // The result type is the imported component Button, not the platform widget of the same
      // simple name.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Example: if both lookups succeed on a root that is not a LinearLayout, the cast throws
      // ClassCastException instead of returning.
      return new ActivityVelneNorOnboardingBinding((LinearLayout) rootView, descriptionLabel, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
