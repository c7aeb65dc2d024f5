/*
 * Wraps a layout with a LinearLayout root, a CardWithDisclaimerView and a SquareLabelButtonView,
 * outside the data-binding runtime. inflate creates the tree and calls bind, which looks up
 * messageLabel then primaryButton under the root and builds the binding only when both exist.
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
import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_velne_nor_authentication.xml: the views the callers use, looked up by id.
 */
public final class ActivityVelneNorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardWithDisclaimerView messageLabel;

  @NonNull
  public final SquareLabelButtonView primaryButton;

  private ActivityVelneNorAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull CardWithDisclaimerView messageLabel, @NonNull SquareLabelButtonView primaryButton) {
    this.rootView = rootView;
    this.messageLabel = messageLabel;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVelneNorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVelneNorAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the inflated result; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_velne_nor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVelneNorAuthenticationBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; breaking out of the labelled block leaves it on the
    // missing view.
    int id;
    missingId: {
      id = R.id.messageLabel;
      CardWithDisclaimerView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      SquareLabelButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      // Reached only once messageLabel was found; if this lookup fails, the exception names
      // primaryButton.
      if (primaryButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityVelneNorAuthenticationBinding((LinearLayout) rootView, messageLabel, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
