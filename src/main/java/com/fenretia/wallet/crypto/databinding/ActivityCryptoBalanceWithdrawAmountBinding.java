/*
 * Links the withdraw-amount screen, whose root is a ConstraintLayout, to nine child views looked
 * up by id. inflate builds the view tree from the layout and passes its root to bind. bind
 * resolves each id in a fixed order and either returns a binding with every field filled or
 * throws, naming the first id it could not find. The binding holds only references and sets no
 * values on the views.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_balance_withdraw_amount.xml: the views the callers use, looked up by id.
 */
public final class ActivityCryptoBalanceWithdrawAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final DetailsListItemView detailsFirst;

  @NonNull
  public final DetailsListItemView detailsSecond;

  @NonNull
  public final TextView disclaimerFirst;

  @NonNull
  public final TextView disclaimerSecond;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final InputView input;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  /**
   * Private, so every instance comes from bind, which has already found all nine views; this keeps
   * the NonNull fields true.
   */
  private ActivityCryptoBalanceWithdrawAmountBinding(@NonNull ConstraintLayout rootView, @NonNull AmountInputView amountInput, @NonNull DetailsListItemView detailsFirst, @NonNull DetailsListItemView detailsSecond, @NonNull TextView disclaimerFirst, @NonNull TextView disclaimerSecond, @NonNull Group group, @NonNull ImageView icon, @NonNull InputView input, @NonNull AcknowledgeButton acknowledgeButton) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.detailsFirst = detailsFirst;
    this.detailsSecond = detailsSecond;
    this.disclaimerFirst = disclaimerFirst;
    this.disclaimerSecond = disclaimerSecond;
    this.group = group;
    this.icon = icon;
    this.input = input;
    this.acknowledgeButton = acknowledgeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoBalanceWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoBalanceWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout parameters, and
    // the optional addView below attaches the root exactly once. With no parent, the root gets no
    // layout parameters from a parent.
    View root = inflater.inflate(R.layout.activity_crypto_balance_withdraw_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoBalanceWithdrawAmountBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still names the missing view. For
    // example, if amountInput is found but detailsFirst is not, id holds R.id.detailsFirst, and
    // the message ends with that view's full resource name in package:id/detailsFirst form.
    int id;
    missingId: {
      id = R.id.amountInput;
      // The lookup searches below the root, and the assignment casts the result, so a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.detailsFirst;
      DetailsListItemView detailsFirst = ViewBindings.findChildViewById(rootView, id);
      if (detailsFirst == null) {
        break missingId;
      }

      id = R.id.detailsSecond;
      DetailsListItemView detailsSecond = ViewBindings.findChildViewById(rootView, id);
      if (detailsSecond == null) {
        break missingId;
      }

      id = R.id.disclaimerFirst;
      TextView disclaimerFirst = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerFirst == null) {
        break missingId;
      }

      id = R.id.disclaimerSecond;
      TextView disclaimerSecond = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerSecond == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.acknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityCryptoBalanceWithdrawAmountBinding((ConstraintLayout) rootView, amountInput, detailsFirst, detailsSecond, disclaimerFirst, disclaimerSecond, group, icon, input, acknowledgeButton);
    }
    // Reached only through a break, so id is the first id, in lookup order, that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
