/*
 * Collects typed references to every view of a form screen: three inputs, a checkbox, two radio
 * labels and their group, a links label, a disclaimer, a submit button, and an included toolbar
 * that gets its own nested binding. inflate creates the layout and routes its root into bind. bind
 * resolves the children by id in a fixed order and binds the toolbar sub-layout. It then returns
 * the full binding or throws with the resource name of the first id that was not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final InputView emailInput;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final InputView nameInput;

  @NonNull
  public final RadioLabelView firstRadio;

  @NonNull
  public final RadioLabelView secondRadio;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final InputView phoneInput;

  @NonNull
  public final Button submitButton;

  /**
   * This is a nested binding for the toolbar, built from the view found under ViewIds.toolbar
   * rather than held as a plain view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FormScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckboxLabelView checkbox, @NonNull DisclaimerView disclaimer,
      @NonNull InputView emailInput, @NonNull LinksLabelView linksLabel,
      @NonNull InputView nameInput, @NonNull RadioLabelView firstRadio,
      @NonNull RadioLabelView secondRadio, @NonNull RadioGroupView radioGroup,
      @NonNull InputView phoneInput, @NonNull Button submitButton,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.disclaimer = disclaimer;
    this.emailInput = emailInput;
    this.linksLabel = linksLabel;
    this.nameInput = nameInput;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root instead of the parent.
    // Attaching, if wanted, happens by hand below, and bind then works on the right root.
    View root = inflater.inflate(LayoutIds2.formScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The submit button field is filled from the view with id ViewIds.primaryButton, so the
      // layout must give it that id.
      id = ViewIds.primaryButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.nameInput;
      InputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.emailInput;
      InputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.phoneInput;
      InputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = ViewIds.firstRadio;
      RadioLabelView firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ViewIds.secondRadio;
      RadioLabelView secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View and then handed to ToolbarLayoutBinding.bind.
      // Only the toolbar's root is checked for presence here; its own children are left to that
      // nested bind.
      id = ViewIds.toolbar;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarLayout);

      return new FormScreenBinding((ConstraintLayout) rootView, checkbox, disclaimer, emailInput,
          linksLabel, nameInput, firstRadio, secondRadio, radioGroup, phoneInput, submitButton,
          toolbar);
    }
    // This is reached only through a break, with id holding the lookup that returned null. For
    // example, if nameInput is missing, the message carries the resource name of
    // ViewIds.nameInput, even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
