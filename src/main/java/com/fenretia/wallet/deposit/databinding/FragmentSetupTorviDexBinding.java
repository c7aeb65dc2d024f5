/*
 * Gives typed access to the setup screen's fifteen child views: four amount inputs, a payment
 * option view, two switches, two radio labels, a radio group view, a plain RadioGroup, a text view
 * and three buttons. inflate creates the tree from fragment_setup_torvi_dex and hands the root to
 * bind. bind finds every view by id in declaration order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. The binding is built only when all
 * fifteen are present. Its fields are final and fixed for the life of the binding.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_setup_torvi_dex.xml: the views the callers use, looked up by id.
 */
public final class FragmentSetupTorviDexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * amountInput, primaryAmountInput, secondAmountInput and secondaryAmountInput are four separate
   * views with four separate ids, despite the similar names.
   */
  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final PaymentOptionView depositInstrumentView;

  /**
   * firstToggle and secondToggle are SwitchView instances, while toggleView further down is a
   * plain android RadioGroup.
   */
  @NonNull
  public final SwitchView firstToggle;

  @NonNull
  public final AmountInputView primaryAmountInput;

  /**
   * radioGroup is the custom RadioGroupView. The platform RadioGroup is held in toggleView.
   */
  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final RadioLabelView radioLabel;

  @NonNull
  public final AmountInputView secondAmountInput;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final SwitchView secondToggle;

  @NonNull
  public final AmountInputView secondaryAmountInput;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RadioGroup toggleView;

  /**
   * Three buttons are bound here: button, cancelButton and continueButton, each with its own id.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  /**
   * Parameters come in the same order in which bind looks the views up, and each one is stored
   * unchanged.
   */
  private FragmentSetupTorviDexBinding(@NonNull LinearLayout rootView, @NonNull AmountInputView amountInput, @NonNull PaymentOptionView depositInstrumentView, @NonNull SwitchView firstToggle, @NonNull AmountInputView primaryAmountInput, @NonNull RadioGroupView radioGroup, @NonNull RadioLabelView radioLabel, @NonNull AmountInputView secondAmountInput, @NonNull RadioLabelView secondRadioLabel, @NonNull SwitchView secondToggle, @NonNull AmountInputView secondaryAmountInput, @NonNull TextView textView, @NonNull RadioGroup toggleView, @NonNull Button button, @NonNull Button cancelButton, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.depositInstrumentView = depositInstrumentView;
    this.firstToggle = firstToggle;
    this.primaryAmountInput = primaryAmountInput;
    this.radioGroup = radioGroup;
    this.radioLabel = radioLabel;
    this.secondAmountInput = secondAmountInput;
    this.secondRadioLabel = secondRadioLabel;
    this.secondToggle = secondToggle;
    this.secondaryAmountInput = secondaryAmountInput;
    this.textView = textView;
    this.toggleView = toggleView;
    this.button = button;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupTorviDexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params. The caller
    // adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupTorviDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root so bind can search under it. Attaching
    // happens by addView, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_setup_torvi_dex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupTorviDexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block carries the id of the
    // first missing view. For example, if only continueButton is absent, the other fourteen are
    // found and id ends as R.id.continueButton.
    missingId: {
      id = R.id.amountInput;
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.depositInstrumentView;
      PaymentOptionView depositInstrumentView = ViewBindings.findChildViewById(rootView, id);
      if (depositInstrumentView == null) {
        break missingId;
      }

      id = R.id.firstToggle;
      SwitchView firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = R.id.primaryAmountInput;
      AmountInputView primaryAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (primaryAmountInput == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioLabel;
      RadioLabelView radioLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel == null) {
        break missingId;
      }

      id = R.id.secondAmountInput;
      AmountInputView secondAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountInput == null) {
        break missingId;
      }

      id = R.id.secondRadioLabel;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      id = R.id.secondToggle;
      SwitchView secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = R.id.secondaryAmountInput;
      AmountInputView secondaryAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAmountInput == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toggleView;
      RadioGroup toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSetupTorviDexBinding((LinearLayout) rootView, amountInput, depositInstrumentView, firstToggle, primaryAmountInput, radioGroup, radioLabel, secondAmountInput, secondRadioLabel, secondToggle, secondaryAmountInput, textView, toggleView, button, cancelButton, continueButton);
    }
    // The int id becomes its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
