/*
 * Wraps view_payment_method so callers get typed fields for its icon, three text views, two card
 * chips and four PaymentMethodView children. Both inflate overloads hand the inflated root to
 * bind, which tries the ten lookups in one fixed order and returns a binding only when all
 * succeed. A missing child aborts with a NullPointerException naming that id, so the layout and
 * this class must keep the same ids and view types.
 */
package com.wallet.paysafe.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.paymentcards.CardChipView;
import com.fenretia.wallet.gui.components.paymentcards.PaymentMethodView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_payment_method.xml: the views the callers use, looked up by id.
 */
public final class ViewPaymentMethodBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts whatever root it gets to LinearLayout, so binding a
   * view of another type throws ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPaymentMethodIcon;

  /**
   * This field, like paymentMethodCard, paymentMethodDisclaimer and btnPaymentMethodInfo, is typed
   * as PaymentMethodView, so the layout must declare that class under each of these four ids.
   */
  @NonNull
  public final PaymentMethodView llPaymentMethodAcceptedCards;

  @NonNull
  public final PaymentMethodView paymentMethodCard;

  /**
   * There are two separate CardChipView ids, and bind requires each of them.
   */
  @NonNull
  public final CardChipView paymentMethodChipOne;

  @NonNull
  public final CardChipView paymentMethodChipTwo;

  @NonNull
  public final PaymentMethodView paymentMethodDisclaimer;

  @NonNull
  public final TextView tvPaymentMethodLimit;

  @NonNull
  public final TextView tvPaymentMethodLimitAmount;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final PaymentMethodView btnPaymentMethodInfo;

  private ViewPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPaymentMethodIcon, @NonNull PaymentMethodView llPaymentMethodAcceptedCards, @NonNull PaymentMethodView paymentMethodCard, @NonNull CardChipView paymentMethodChipOne, @NonNull CardChipView paymentMethodChipTwo, @NonNull PaymentMethodView paymentMethodDisclaimer, @NonNull TextView tvPaymentMethodLimit, @NonNull TextView tvPaymentMethodLimitAmount, @NonNull TextView tvPaymentMethodTitle, @NonNull PaymentMethodView btnPaymentMethodInfo) {
    this.rootView = rootView;
    this.ivPaymentMethodIcon = ivPaymentMethodIcon;
    this.llPaymentMethodAcceptedCards = llPaymentMethodAcceptedCards;
    this.paymentMethodCard = paymentMethodCard;
    this.paymentMethodChipOne = paymentMethodChipOne;
    this.paymentMethodChipTwo = paymentMethodChipTwo;
    this.paymentMethodDisclaimer = paymentMethodDisclaimer;
    this.tvPaymentMethodLimit = tvPaymentMethodLimit;
    this.tvPaymentMethodLimitAmount = tvPaymentMethodLimitAmount;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.btnPaymentMethodInfo = btnPaymentMethodInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The view is added below instead,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break carries the id that was missing. Example: with
    // paymentMethodChipTwo absent, the first four lookups succeed, the fifth breaks with id =
    // R.id.paymentMethodChipTwo, and the last five views are never searched.
    missingId: {
      id = R.id.ivPaymentMethodIcon;
      ImageView ivPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.llPaymentMethodAcceptedCards;
      PaymentMethodView llPaymentMethodAcceptedCards = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethodAcceptedCards == null) {
        break missingId;
      }

      id = R.id.paymentMethodCard;
      PaymentMethodView paymentMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCard == null) {
        break missingId;
      }

      id = R.id.paymentMethodChipOne;
      CardChipView paymentMethodChipOne = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodChipOne == null) {
        break missingId;
      }

      id = R.id.paymentMethodChipTwo;
      CardChipView paymentMethodChipTwo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodChipTwo == null) {
        break missingId;
      }

      id = R.id.paymentMethodDisclaimer;
      PaymentMethodView paymentMethodDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodLimit;
      TextView tvPaymentMethodLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLimit == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodLimitAmount;
      TextView tvPaymentMethodLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLimitAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodTitle;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.btnPaymentMethodInfo;
      PaymentMethodView btnPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethodInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type
      // here would compile but bind the wrong widget.
      return new ViewPaymentMethodBinding((LinearLayout) rootView, ivPaymentMethodIcon, llPaymentMethodAcceptedCards, paymentMethodCard, paymentMethodChipOne, paymentMethodChipTwo, paymentMethodDisclaimer, tvPaymentMethodLimit, tvPaymentMethodLimitAmount, tvPaymentMethodTitle, btnPaymentMethodInfo);
    }
    // getResourceName gives the id's full resource name for the message. This line is reached only
    // through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
