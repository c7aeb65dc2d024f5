/*
 * Links this amount screen's layout, rooted in a ConstraintLayout, to twenty views: four amount
 * inputs, four detail items, two frame containers, two groups, a disclaimer card, three text
 * views, a plain view, a links label and two buttons. inflate creates the tree and passes its root
 * to bind. bind resolves each id in a fixed order and calls the private constructor only when
 * every lookup succeeds; otherwise it throws, naming the first missing id. The class sets no
 * values; callers use the fields directly.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_evme_bex_amount.xml: the views the callers use, looked up by id.
 */
public final class ActivityEvmeBexAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountInputView aivReceiveAmount;

  @NonNull
  public final AmountInputView aivSpendAmount;

  @NonNull
  public final FrameLayout exchangeRateContainer;

  @NonNull
  public final DetailsListItemView exchangeRateView;

  @NonNull
  public final CardWithDisclaimerView feesDisclaimer;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final TextView firstDisclaimer;

  @NonNull
  public final Group group;

  /**
   * Held as a plain View, so the layout may use any view class under this id, and callers get only
   * the View API, such as visibility, without a cast.
   */
  @NonNull
  public final View highTotalFeesDisclaimer;

  @NonNull
  public final TextView ineligibleBalancesLabel;

  @NonNull
  public final AmountInputView ivExchangeRate;

  @NonNull
  public final AmountInputView ivTotalFees;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final TextView secondDisclaimer;

  /**
   * group and secondGroup are separate ConstraintLayout Group helpers; a Group applies its
   * visibility to the views it references, and the layout, not this class, lists those views.
   */
  @NonNull
  public final Group secondGroup;

  @NonNull
  public final FrameLayout totalFeesContainer;

  @NonNull
  public final DetailsListItemView totalFeesView;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  /**
   * Both buttons have the AcknowledgeButton type, so code that mixes up acknowledgeButton and
   * continueButton still compiles; only their ids differ.
   */
  @NonNull
  public final AcknowledgeButton continueButton;

  /**
   * Takes twenty-one parameters: the root first, then the views in bind's lookup order. Several
   * share a type (four AmountInputView, four DetailsListItemView), so a reordering would compile
   * and bind the wrong views.
   */
  private ActivityEvmeBexAmountBinding(@NonNull ConstraintLayout rootView, @NonNull AmountInputView aivReceiveAmount, @NonNull AmountInputView aivSpendAmount, @NonNull FrameLayout exchangeRateContainer, @NonNull DetailsListItemView exchangeRateView, @NonNull CardWithDisclaimerView feesDisclaimer, @NonNull DetailsListItemView firstDetailsItem, @NonNull TextView firstDisclaimer, @NonNull Group group, @NonNull View highTotalFeesDisclaimer, @NonNull TextView ineligibleBalancesLabel, @NonNull AmountInputView ivExchangeRate, @NonNull AmountInputView ivTotalFees, @NonNull LinksLabelView linksLabel, @NonNull DetailsListItemView secondDetailsItem, @NonNull TextView secondDisclaimer, @NonNull Group secondGroup, @NonNull FrameLayout totalFeesContainer, @NonNull DetailsListItemView totalFeesView, @NonNull AcknowledgeButton acknowledgeButton, @NonNull AcknowledgeButton continueButton) {
    this.rootView = rootView;
    this.aivReceiveAmount = aivReceiveAmount;
    this.aivSpendAmount = aivSpendAmount;
    this.exchangeRateContainer = exchangeRateContainer;
    this.exchangeRateView = exchangeRateView;
    this.feesDisclaimer = feesDisclaimer;
    this.firstDetailsItem = firstDetailsItem;
    this.firstDisclaimer = firstDisclaimer;
    this.group = group;
    this.highTotalFeesDisclaimer = highTotalFeesDisclaimer;
    this.ineligibleBalancesLabel = ineligibleBalancesLabel;
    this.ivExchangeRate = ivExchangeRate;
    this.ivTotalFees = ivTotalFees;
    this.linksLabel = linksLabel;
    this.secondDetailsItem = secondDetailsItem;
    this.secondDisclaimer = secondDisclaimer;
    this.secondGroup = secondGroup;
    this.totalFeesContainer = totalFeesContainer;
    this.totalFeesView = totalFeesView;
    this.acknowledgeButton = acknowledgeButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvmeBexAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvmeBexAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, which bind casts
    // to ConstraintLayout. With attach set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_evme_bex_amount, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvmeBexAmountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step overwrites it before its lookup, so the throw after
    // the block reports the exact id that failed. For example, if every id through ivExchangeRate
    // resolves but ivTotalFees does not, id is R.id.ivTotalFees at the break and no later id is
    // looked up.
    int id;
    missingId: {
      id = R.id.aivReceiveAmount;
      AmountInputView aivReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (aivReceiveAmount == null) {
        break missingId;
      }

      id = R.id.aivSpendAmount;
      AmountInputView aivSpendAmount = ViewBindings.findChildViewById(rootView, id);
      if (aivSpendAmount == null) {
        break missingId;
      }

      id = R.id.exchangeRateContainer;
      FrameLayout exchangeRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateContainer == null) {
        break missingId;
      }

      id = R.id.exchangeRateView;
      DetailsListItemView exchangeRateView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateView == null) {
        break missingId;
      }

      id = R.id.feesDisclaimer;
      CardWithDisclaimerView feesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (feesDisclaimer == null) {
        break missingId;
      }

      id = R.id.firstDetailsItem;
      DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsItem == null) {
        break missingId;
      }

      id = R.id.firstDisclaimer;
      TextView firstDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (firstDisclaimer == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.highTotalFeesDisclaimer;
      // Any view with this id passes the lookup, since the local is typed View.
      View highTotalFeesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (highTotalFeesDisclaimer == null) {
        break missingId;
      }

      id = R.id.ineligibleBalancesLabel;
      TextView ineligibleBalancesLabel = ViewBindings.findChildViewById(rootView, id);
      if (ineligibleBalancesLabel == null) {
        break missingId;
      }

      id = R.id.ivExchangeRate;
      // ivExchangeRate and ivTotalFees must be AmountInputView instances; a different class under
      // these ids throws ClassCastException at the assignment.
      AmountInputView ivExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeRate == null) {
        break missingId;
      }

      id = R.id.ivTotalFees;
      AmountInputView ivTotalFees = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalFees == null) {
        break missingId;
      }

      id = R.id.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = R.id.secondDetailsItem;
      DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsItem == null) {
        break missingId;
      }

      id = R.id.secondDisclaimer;
      TextView secondDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (secondDisclaimer == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.totalFeesContainer;
      FrameLayout totalFeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalFeesContainer == null) {
        break missingId;
      }

      id = R.id.totalFeesView;
      DetailsListItemView totalFeesView = ViewBindings.findChildViewById(rootView, id);
      if (totalFeesView == null) {
        break missingId;
      }

      id = R.id.acknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      // continueButton is checked last, so a layout missing only this id runs every other lookup
      // before it throws.
      id = R.id.continueButton;
      AcknowledgeButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast also requires the root itself to
      // be a ConstraintLayout.
      return new ActivityEvmeBexAmountBinding((ConstraintLayout) rootView, aivReceiveAmount, aivSpendAmount, exchangeRateContainer, exchangeRateView, feesDisclaimer, firstDetailsItem, firstDisclaimer, group, highTotalFeesDisclaimer, ineligibleBalancesLabel, ivExchangeRate, ivTotalFees, linksLabel, secondDetailsItem, secondDisclaimer, secondGroup, totalFeesContainer, totalFeesView, acknowledgeButton, continueButton);
    }
    // id is the first missing id in lookup order, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
