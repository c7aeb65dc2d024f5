/*
 * Wraps the prepaid card application layout: a shipping fee checkbox, a consent list, a currency
 * spinner, four description and terms text views and two buttons, each resolved by id once, plus a
 * nullable delivery address model. Callers inflate or bind a root; bind returns the binding
 * already recorded on that view, otherwise the constructor resolves the views in field order,
 * throws NullPointerException on the first missing id and then records itself on the root. The
 * address model is only stored and read back; no view is written from it by this class.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel;

/**
 * Generated binding for activity_prepaid_card_apply.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardApplyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbShippingFee;

  @NonNull
  public final RecyclerView rvSkrillCardConsentList;

  @NonNull
  public final Spinner spnCardCurrency;

  @NonNull
  public final TextView tvAddressDescription;

  @NonNull
  public final TextView tvBalanceDescription;

  @NonNull
  public final TextView tvCardDetailsDescription;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnEditAddress;

  @Nullable
  protected DeliveryAddressUiModel mDeliveryAddressUiModel;

  /**
   * All lookups run eagerly here, so the nine child searches are paid once and later field reads
   * are plain field accesses.
   */
  public ActivityPrepaidCardApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cbShippingFee = requireView(root, R.id.cbShippingFee);
    this.rvSkrillCardConsentList = requireView(root, R.id.rvSkrillCardConsentList);
    this.spnCardCurrency = requireView(root, R.id.spnCardCurrency);
    this.tvAddressDescription = requireView(root, R.id.tvAddressDescription);
    this.tvBalanceDescription = requireView(root, R.id.tvBalanceDescription);
    this.tvCardDetailsDescription = requireView(root, R.id.tvCardDetailsDescription);
    this.tvTermsAndConditions = requireView(root, R.id.tvTermsAndConditions);
    this.btnConfirm = requireView(root, R.id.btnConfirm);
    this.btnEditAddress = requireView(root, R.id.btnEditAddress);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // findChildViewById searches below the root for the id; a missing spnCardCurrency, for
    // example, ends with "Missing required view with ID: <package>:id/spnCardCurrency".
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityPrepaidCardApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Passing a view whose recorded binding is this class returns that same object, so repeated bind
   * calls share one set of fields and one stored address model.
   */
  @NonNull
  public static ActivityPrepaidCardApplyBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardApplyBinding) {
      return (ActivityPrepaidCardApplyBinding) existing;
    }
    return new ActivityPrepaidCardApplyBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Null is accepted and returned unchanged by getDeliveryAddressUiModel.
   */
  public void setDeliveryAddressUiModel(@Nullable DeliveryAddressUiModel deliveryAddressUiModel) {
    this.mDeliveryAddressUiModel = deliveryAddressUiModel;
  }

  @Nullable
  public DeliveryAddressUiModel getDeliveryAddressUiModel() {
    return mDeliveryAddressUiModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
