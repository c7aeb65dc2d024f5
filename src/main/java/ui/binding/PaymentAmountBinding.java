/*
 * Holds typed references to a payment amount screen: an amount input, a button, an image button, a
 * content layout, a payment option, a disclaimer, two radio labels, a radio group and a summary
 * text, all under a NestedScrollView root. inflate builds the layout and passes the root to bind.
 * bind finds the ten children in a fixed order and either returns a fully populated instance or
 * throws naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.ButtonWithImageView;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class PaymentAmountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final Button button;

  /**
   * A ConstraintLayout found by id among the root's descendants; it is a separate view from the
   * root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final RadioLabelView firstRadioLabel;

  @NonNull
  public final ButtonWithImageView imageButton;

  @NonNull
  public final PaymentOptionView paymentOption;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final TextView summaryText;

  /**
   * Parameters follow neither field order nor lookup order, and arguments are passed by position,
   * so same-typed ones such as the two RadioLabelViews must keep their slots or they bind to the
   * wrong views without any error.
   */
  private PaymentAmountBinding(@NonNull NestedScrollView rootView,
      @NonNull AmountInputView amountInput, @NonNull Button button,
      @NonNull ButtonWithImageView imageButton, @NonNull ConstraintLayout contentLayout,
      @NonNull PaymentOptionView paymentOption, @NonNull DisclaimerView disclaimer,
      @NonNull RadioLabelView firstRadioLabel, @NonNull RadioLabelView secondRadioLabel,
      @NonNull RadioGroupView radioGroup, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.button = button;
    this.contentLayout = contentLayout;
    this.disclaimer = disclaimer;
    this.firstRadioLabel = firstRadioLabel;
    this.imageButton = imageButton;
    this.paymentOption = paymentOption;
    this.radioGroup = radioGroup;
    this.secondRadioLabel = secondRadioLabel;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent provide layout params; attaching happens below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(res.layout.payment_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ten lookups run in this order; the first one that returns null ends the block and sets
      // which id the exception names.
      id = res.id.amount_input;
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // The field named button is bound to the id payment_button.
      id = res.id.payment_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = res.id.image_button;
      ButtonWithImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = res.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = res.id.payment_option;
      PaymentOptionView paymentOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentOption == null) {
        break missingId;
      }

      id = res.id.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // The first and second labels share a type, so swapping their ids would still compile and
      // quietly swap the views.
      id = res.id.first_radio_label;
      RadioLabelView firstRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioLabel == null) {
        break missingId;
      }

      id = res.id.second_radio_label;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      // Checked after both labels, so if the labels and the group are all missing the message
      // names first_radio_label.
      id = res.id.radio_group;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = res.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with imageButton before contentLayout; the cast
      // to NestedScrollView throws ClassCastException for any other root type.
      return new PaymentAmountBinding((NestedScrollView) rootView, amountInput, button, imageButton,
          contentLayout, paymentOption, disclaimer, firstRadioLabel, secondRadioLabel, radioGroup,
          summaryText);
    }
    // id still holds the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
