/*
 * Finds fourteen views below a ConstraintLayout root and keeps them as final fields: two amount
 * inputs, two detail items, two links labels, a disclaimer card, a list container, a group, a
 * plain view, an icon, two text views and a button. inflate builds the tree and passes its root to
 * bind. bind checks the ids in a fixed order, throws on the first one that is absent, and calls
 * the private constructor only after all are found. The binding only holds references and sets
 * nothing on the views.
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
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_evme_bex.xml: the views the callers use, looked up by id.
 */
public final class ActivityEvmeBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountInputView aivReceiveAmount;

  @NonNull
  public final AmountInputView aivSpendAmount;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final LinksLabelView firstLinksLabel;

  @NonNull
  public final Group group;

  /**
   * Declared as a plain View rather than a Group, so the layout may use any class under this id,
   * and callers that need Group methods must cast.
   */
  @NonNull
  public final View groupExchangeRate;

  @NonNull
  public final ImageView ivRateInfo;

  @NonNull
  public final ListItemContainerView listContainer;

  @NonNull
  public final TextView liveRate;

  @NonNull
  public final CardWithDisclaimerView llvTermsAndConditions;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final LinksLabelView secondLinksLabel;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  /**
   * Parameters follow bind's lookup order. Pairs of the same type, such as firstLinksLabel and
   * secondLinksLabel or firstDetailsItem and secondDetailsItem, could be swapped without a compile
   * error.
   */
  private ActivityEvmeBexBinding(@NonNull ConstraintLayout rootView, @NonNull AmountInputView aivReceiveAmount, @NonNull AmountInputView aivSpendAmount, @NonNull DetailsListItemView firstDetailsItem, @NonNull LinksLabelView firstLinksLabel, @NonNull Group group, @NonNull View groupExchangeRate, @NonNull ImageView ivRateInfo, @NonNull ListItemContainerView listContainer, @NonNull TextView liveRate, @NonNull CardWithDisclaimerView llvTermsAndConditions, @NonNull DetailsListItemView secondDetailsItem, @NonNull LinksLabelView secondLinksLabel, @NonNull TextView tvExchangeRate, @NonNull AcknowledgeButton acknowledgeButton) {
    this.rootView = rootView;
    this.aivReceiveAmount = aivReceiveAmount;
    this.aivSpendAmount = aivSpendAmount;
    this.firstDetailsItem = firstDetailsItem;
    this.firstLinksLabel = firstLinksLabel;
    this.group = group;
    this.groupExchangeRate = groupExchangeRate;
    this.ivRateInfo = ivRateInfo;
    this.listContainer = listContainer;
    this.liveRate = liveRate;
    this.llvTermsAndConditions = llvTermsAndConditions;
    this.secondDetailsItem = secondDetailsItem;
    this.secondLinksLabel = secondLinksLabel;
    this.tvExchangeRate = tvExchangeRate;
    this.acknowledgeButton = acknowledgeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvmeBexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is neither given parent layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvmeBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; the optional addView
    // below is the only attach.
    View root = inflater.inflate(R.layout.activity_evme_bex, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvmeBexBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that it names the view that failed. For example, if only
    // liveRate is missing, the first eight lookups succeed, id becomes R.id.liveRate, the break
    // skips the remaining five lookups, and the message names liveRate.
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

      id = R.id.firstDetailsItem;
      DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsItem == null) {
        break missingId;
      }

      id = R.id.firstLinksLabel;
      LinksLabelView firstLinksLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLinksLabel == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupExchangeRate;
      // Any view class passes this lookup because the local is typed View.
      View groupExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (groupExchangeRate == null) {
        break missingId;
      }

      id = R.id.ivRateInfo;
      ImageView ivRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRateInfo == null) {
        break missingId;
      }

      id = R.id.listContainer;
      ListItemContainerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.liveRate;
      TextView liveRate = ViewBindings.findChildViewById(rootView, id);
      if (liveRate == null) {
        break missingId;
      }

      id = R.id.llvTermsAndConditions;
      // The assignment casts to CardWithDisclaimerView, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      CardWithDisclaimerView llvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (llvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.secondDetailsItem;
      DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsItem == null) {
        break missingId;
      }

      id = R.id.secondLinksLabel;
      LinksLabelView secondLinksLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLinksLabel == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.acknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      // Reached only when all fourteen views are found; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new ActivityEvmeBexBinding((ConstraintLayout) rootView, aivReceiveAmount, aivSpendAmount, firstDetailsItem, firstLinksLabel, group, groupExchangeRate, ivRateInfo, listContainer, liveRate, llvTermsAndConditions, secondDetailsItem, secondLinksLabel, tvExchangeRate, acknowledgeButton);
    }
    // Converts the first missing id, in lookup order, into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
