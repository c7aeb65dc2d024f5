/*
 * Wraps activity_evme_bex_address in a binding whose ten fields bind fills. The layout is a form
 * with a checkbox, a disclaimer, three inputs, a radio group, two radio labels, a links label and
 * a submit button. bind checks each id in turn inside a labelled block and constructs the binding
 * only after all ten are found. The first missing one ends the block and is named in a
 * NullPointerException. The inflate overloads inflate detached and then call bind, and the root
 * must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_evme_bex_address.xml: the views the callers use, looked up by id.
 */
public final class ActivityEvmeBexAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNoDestinationTag;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final InputView emailInput;

  @NonNull
  public final RadioLabelView firstRadio;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final InputView nameInput;

  @NonNull
  public final InputView phoneInput;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioLabelView secondRadio;

  @NonNull
  public final Button submitButton;

  /**
   * Arguments follow the alphabetical field order. emailInput, nameInput and phoneInput share one
   * type, so swapping any two would compile but bind the wrong inputs.
   */
  private ActivityEvmeBexAddressBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNoDestinationTag, @NonNull DisclaimerView disclaimer, @NonNull InputView emailInput, @NonNull RadioLabelView firstRadio, @NonNull LinksLabelView linksLabel, @NonNull InputView nameInput, @NonNull InputView phoneInput, @NonNull RadioGroup radioGroup, @NonNull RadioLabelView secondRadio, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cbNoDestinationTag = cbNoDestinationTag;
    this.disclaimer = disclaimer;
    this.emailInput = emailInput;
    this.firstRadio = firstRadio;
    this.linksLabel = linksLabel;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvmeBexAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout_* attributes unresolved, and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvmeBexAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root rather than the parent. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_evme_bex_address, parent, false);
    // If this is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvmeBexAddressBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break the error path knows which view
    // failed. For example, a layout lacking both emailInput and phoneInput reports emailInput,
    // since it is checked earlier.
    int id;
    missingId: {
      id = R.id.cbNoDestinationTag;
      CheckBox cbNoDestinationTag = ViewBindings.findChildViewById(rootView, id);
      if (cbNoDestinationTag == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.emailInput;
      InputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.firstRadio;
      RadioLabelView firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = R.id.nameInput;
      InputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      InputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The element with this id must be a RadioGroup or subclass, or the implicit cast at this
      // assignment throws ClassCastException.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.secondRadio;
      RadioLabelView secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // This is the imported library Button, so a platform Button under this id fails the cast.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityEvmeBexAddressBinding((LinearLayout) rootView, cbNoDestinationTag, disclaimer, emailInput, firstRadio, linksLabel, nameInput, phoneInput, radioGroup, secondRadio, submitButton);
    }
    // The integer id is turned into its package:type/name text so the message identifies the
    // missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
