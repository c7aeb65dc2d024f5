/*
 * Binds the plaid onboarding layout. inflate builds the view tree and always ends in bind. bind
 * finds the MessageView and the Toolbar by id and keeps them, with the LinearLayout root, in final
 * fields. A layout that lacks either view fails at inflation with a NullPointerException naming
 * the id, not later when the field is used.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_plaid_onboarding.xml: the views the callers use, looked up by id.
 */
public final class FragmentPlaidOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView onboardingContent;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPlaidOnboardingBinding(@NonNull LinearLayout rootView, @NonNull MessageView onboardingContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.onboardingContent = onboardingContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaidOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaidOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand. This keeps the
    // returned view the inflated root rather than the parent. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_plaid_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaidOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: id is set before each lookup, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.onboardingContent;
      MessageView onboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentPlaidOnboardingBinding((LinearLayout) rootView, onboardingContent, toolbar);
    }
    // Only a break reaches this point. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
