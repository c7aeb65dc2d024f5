/*
 * Binds the views of the acknowledge_screen layout to typed final fields so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource, attaches it to
 * the parent only on request, and then hands the root to bind. bind looks up each required child
 * by id in a fixed order, stops at the first one it cannot find, and either builds the binding or
 * throws an exception naming that id.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class AcknowledgeScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and the same object as contentLayout, because bind casts the
   * view it was given and uses it for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageWithDescriptionView descriptionView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private AcknowledgeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull View divider,
      @NonNull ImageWithDescriptionView descriptionView, @NonNull ConstraintLayout contentLayout,
      @NonNull Button actionButton, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.divider = divider;
    this.descriptionView = descriptionView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting parent supply
    // its layout parameters; attaching is done just below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.acknowledge_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id on the first missing view; for
    // example, if acknowledge_button is found but acknowledge_divider is not, the exception names
    // acknowledge_divider.
    missingId: {
      id = R.id.acknowledge_button;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = R.id.acknowledge_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.acknowledge_description_view;
      ImageWithDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // No lookup here: the content layout is the root itself, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.acknowledge_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AcknowledgeScreenBinding((ConstraintLayout) rootView, acknowledgeButton, divider,
          descriptionView, contentLayout, actionButton, scrollView, toolbar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
