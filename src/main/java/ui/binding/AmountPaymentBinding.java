/*
 * Binds the views of one inflated payment-amount layout to typed fields, so callers can reach each
 * child without looking it up again. inflate builds the view hierarchy and passes its root to
 * bind. bind looks up ten required children by id in a fixed order, then either builds the object
 * or throws an exception naming the first id it could not find. Every field is final and set once
 * in the private constructor, so an instance always holds a full set of non-null views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;

import res.Layouts;
import app.res3.ViewIds;

public final class AmountPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to ConstraintLayout,
   * so this is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final AmountInputView secondAmountInput;

  @NonNull
  public final Button button;

  @NonNull
  public final PaymentOptionView paymentOptionView;

  @NonNull
  public final RadioLabelView radioLabel;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final SectionHeaderView secondSectionHeader;

  @NonNull
  public final TextView textView;

  private AmountPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountInputView amountInput, @NonNull AmountInputView secondAmountInput,
      @NonNull Button button, @NonNull PaymentOptionView paymentOptionView,
      @NonNull RadioLabelView radioLabel, @NonNull RadioLabelView secondRadioLabel,
      @NonNull RadioGroupView radioGroup, @NonNull SectionHeaderView sectionHeader,
      @NonNull SectionHeaderView secondSectionHeader, @NonNull TextView textView) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.secondAmountInput = secondAmountInput;
    this.button = button;
    this.paymentOptionView = paymentOptionView;
    this.radioLabel = radioLabel;
    this.secondRadioLabel = secondRadioLabel;
    this.radioGroup = radioGroup;
    this.sectionHeader = sectionHeader;
    this.secondSectionHeader = secondSectionHeader;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it; attaching happens only below, when the caller asks for it.
    View root = inflater.inflate(Layouts.amountPayment, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return AmountPaymentBinding.bind(root);
  }

  @NonNull
  public static AmountPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that failed,
    // which is the id the error message reports.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor; the return inside runs only when all ten views are found.
    missingId: {
      id = ViewIds.amountPaymentFirstAmount;
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // Lookups run in order and stop at the first miss: if this view is absent, id equals
      // ViewIds.amountPaymentSecondAmount, the later eight lookups never run, and the exception
      // names this id.
      id = ViewIds.amountPaymentSecondAmount;
      AmountInputView secondAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountInput == null) {
        break missingId;
      }

      id = ViewIds.amountPaymentButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.amountPaymentOption;
      PaymentOptionView paymentOptionView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionView == null) {
        break missingId;
      }

      id = ViewIds.amountPaymentRadioLabel;
      RadioLabelView radioLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel == null) {
        break missingId;
      }

      id = ViewIds.amountPaymentSecondRadioLabel;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.amountPaymentRadioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.amountPaymentSectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.amountPaymentSecondSectionHeader;
      SectionHeaderView secondSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionHeader == null) {
        break missingId;
      }

      id = ViewIds.amountPaymentText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new AmountPaymentBinding((ConstraintLayout) rootView, amountInput, secondAmountInput,
          button, paymentOptionView, radioLabel, secondRadioLabel, radioGroup, sectionHeader,
          secondSectionHeader, textView);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
