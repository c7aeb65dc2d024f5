/*
 * Binds the send-money summary layout through data binding, collecting thirty views by id and
 * holding two variables, a configuration and a presenter. The constructor looks the views up in
 * declaration order, registers the binding on the root and requests a rebind. bind returns a
 * binding of this class already on the view instead of building another. Both variables are only
 * stored, because executeBindings applies nothing, and setVariable accepts neither by id.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CryptoBonusCardView;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.message.MessageBoxView;
import com.solvibex.skrillpayments.R;
import contract.SendSummaryView;
import com.solvibex.skrillpayments.v2.ui.send.view.DoubleAmountView;
import com.solvibex.skrillpayments.views.DisclaimerView;

/**
 * Generated binding for activity_send_money_summary.xml: the views the callers use, looked up by id.
 */
public class SendMoneySummaryBinding extends ViewDataBinding {
  @NonNull
  public final CryptoBonusCardView aivAvatarImage;

  @NonNull
  public final TextView cryptoArrivesText;

  @NonNull
  public final DoubleAmountView davAmount;

  @NonNull
  public final DoubleAmountView davFeeAmount;

  @NonNull
  public final DoubleAmountView davTotal;

  @NonNull
  public final DetailsListItemView detailsItem1;

  @NonNull
  public final DetailsListItemView detailsItem3;

  @NonNull
  public final DetailsListItemView detailsItem4;

  @NonNull
  public final DetailsListItemView detailsItem5;

  /**
   * Typed with a DetailsListItemView class from another package than the other detail items, so
   * the view under this id must be of that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final com.fenretia.wallet.gui.components.listitem.DetailsListItemView detailsItem6;

  @NonNull
  public final DetailsListItemView detailsItem7;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final ImageView ivRecipientPhoto;

  @NonNull
  public final MessageBoxView messageBox;

  @NonNull
  public final PaymentOptionView paymentOption;

  @NonNull
  public final StatusImageView statusImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConversionRateLabel;

  @NonNull
  public final TextView tvConversionRateValue;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vConversionRateSeparator;

  /**
   * btnConfirm and btnDeposit are android.widget.Button, while firstButton and secondButton use a
   * different Button class; each field requires a view of exactly its own declared type.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button firstButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button secondButton;

  /**
   * Untyped, so any object can be stored, and no cast is made on either set or get.
   */
  @Nullable
  protected Object mConfiguration;

  @Nullable
  protected SendSummaryView mPresenter;

  public SendMoneySummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observable fields are registered, so onFieldChange is never called with model changes.
    super(bindingComponent, root, 0);
    // Lookups run in this order, and the first missing id throws before the rest are searched, so
    // the error names only that first view and no instance exists afterwards.
    this.aivAvatarImage = requireView(root, R.id.aivAvatarImage);
    this.cryptoArrivesText = requireView(root, R.id.cryptoArrivesText);
    this.davAmount = requireView(root, R.id.davAmount);
    this.davFeeAmount = requireView(root, R.id.davFeeAmount);
    this.davTotal = requireView(root, R.id.davTotal);
    this.detailsItem1 = requireView(root, R.id.detailsItem1);
    this.detailsItem3 = requireView(root, R.id.detailsItem3);
    this.detailsItem4 = requireView(root, R.id.detailsItem4);
    this.detailsItem5 = requireView(root, R.id.detailsItem5);
    this.detailsItem6 = requireView(root, R.id.detailsItem6);
    this.detailsItem7 = requireView(root, R.id.detailsItem7);
    this.disclaimer = requireView(root, R.id.disclaimer);
    this.ivRecipientPhoto = requireView(root, R.id.ivRecipientPhoto);
    this.messageBox = requireView(root, R.id.messageBox);
    this.paymentOption = requireView(root, R.id.paymentOption);
    this.statusImage = requireView(root, R.id.statusImage);
    this.subtitleText = requireView(root, R.id.subtitleText);
    this.titleText = requireView(root, R.id.titleText);
    this.tvAmount = requireView(root, R.id.tvAmount);
    this.tvConversionRateLabel = requireView(root, R.id.tvConversionRateLabel);
    this.tvConversionRateValue = requireView(root, R.id.tvConversionRateValue);
    this.tvInitials = requireView(root, R.id.tvInitials);
    this.tvMessage = requireView(root, R.id.tvMessage);
    this.tvSubtitle = requireView(root, R.id.tvSubtitle);
    this.tvTitle = requireView(root, R.id.tvTitle);
    this.vConversionRateSeparator = requireView(root, R.id.vConversionRateSeparator);
    this.btnConfirm = requireView(root, R.id.btnConfirm);
    this.btnDeposit = requireView(root, R.id.btnDeposit);
    this.firstButton = requireView(root, R.id.firstButton);
    this.secondButton = requireView(root, R.id.secondButton);
    // Clearing the plain tag and then calling setRootTag stores this binding on the root for
    // DataBindingUtil.getBinding to find.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static SendMoneySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off and added by hand only when attachToParent is true; a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_money_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMoneySummaryBinding bind(@NonNull View view) {
    // Reuses the binding registered by an earlier construction, so the thirty lookups run once per
    // root view.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof SendMoneySummaryBinding) {
      return (SendMoneySummaryBinding) existing;
    }
    return new SendMoneySummaryBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Stores the configuration without requesting a rebind.
   */
  public void setConfiguration(@Nullable Object configuration) {
    this.mConfiguration = configuration;
  }

  @Nullable
  public Object getConfiguration() {
    return mConfiguration;
  }

  /**
   * The presenter is typed as SendSummaryView and, like the configuration, is only stored.
   */
  public void setPresenter(@Nullable SendSummaryView presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public SendSummaryView getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the two variables can be set only through their setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    // Schedules executeBindings, which does nothing here, so the views keep whatever callers set
    // on them.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
