/*
 * Wraps the inflated referral layout in a data binding with ten fields: title and subtitle texts,
 * two checkbox-label views, a links label, a voucher code view and four buttons. The inflate
 * overloads build the tree and pass it to bind. bind reuses a binding already stored on the root,
 * or otherwise constructs one. The constructor resolves every id through requireView, which throws
 * on the first absent view. It then tags the root with this binding. No variables or observed
 * fields exist, so the rebind that the constructor requests through invalidateAll applies nothing.
 */
package com.fenretia.wallet.moneytransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.vouchercode.VoucherCodeView;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_referral.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferReferralBinding extends ViewDataBinding {
  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final CheckboxLabelView referralKeyView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CheckboxLabelView termsLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VoucherCodeView voucherCode;

  @NonNull
  public final Button infoButton;

  /**
   * Two of the buttons use the app's own Button type, spelled out in full because the plain name
   * Button is imported as Android's widget. A view of the other type under this id fails the
   * unchecked cast in requireView with a ClassCastException.
   */
  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button primaryButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button secondaryButton;

  @NonNull
  public final Button shareButton;

  public ActivityMoneyTransferReferralBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The trailing 0 is the count of observed local fields, which agrees with onFieldChange always
    // returning false.
    super(bindingComponent, root, 0);
    this.linksLabel = requireView(root, R.id.linksLabel);
    this.referralKeyView = requireView(root, R.id.referralKeyView);
    this.subtitleText = requireView(root, R.id.subtitleText);
    this.termsLabel = requireView(root, R.id.termsLabel);
    this.titleText = requireView(root, R.id.titleText);
    this.voucherCode = requireView(root, R.id.voucherCode);
    this.infoButton = requireView(root, R.id.infoButton);
    this.primaryButton = requireView(root, R.id.primaryButton);
    this.secondaryButton = requireView(root, R.id.secondaryButton);
    this.shareButton = requireView(root, R.id.shareButton);
    // The plain tag is cleared first. setRootTag then records this binding on the root, which is
    // what lets bind hand back the same instance later.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The search covers only the root's descendants, not the root itself, and takes the first
    // match in child order. A root that is not a ViewGroup makes every lookup here fail.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityMoneyTransferReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyTransferReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root takes its layout params from parent but is added only when attachToParent
    // is true. That case needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_money_transfer_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyTransferReferralBinding bind(@NonNull View view) {
    // This returns an existing binding of this class on the view instead of resolving the ids
    // again.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferReferralBinding) {
      return (ActivityMoneyTransferReferralBinding) existing;
    }
    return new ActivityMoneyTransferReferralBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Schedules a rebind, but executeBindings is empty, so nothing on screen changes.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
