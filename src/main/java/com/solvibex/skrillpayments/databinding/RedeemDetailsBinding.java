/*
 * Binds the loyalty redeem-details layout through data binding, keeping four views found by id and
 * an optional UI model. Construction resolves the views, registers the binding on the root and
 * requests a rebind. Because executeBindings does nothing, the model never reaches the views
 * through this class, and callers write to the views themselves.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import app.rewards.model.RedeemDetailsUiModel;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_loyalty_redeem_details.xml: the views the callers use, looked up by id.
 */
public class RedeemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView selectAmountHeader;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final Button redeemButton;

  @Nullable
  protected RedeemDetailsUiModel mUiModel;

  public RedeemDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no observable fields are tracked, so onFieldChange is never driven by model
    // changes.
    super(bindingComponent, root, 0);
    this.clContainer = requireView(root, R.id.clContainer);
    this.selectAmountHeader = requireView(root, R.id.selectAmountHeader);
    this.tvTermsAndConditions = requireView(root, R.id.tvTermsAndConditions);
    this.redeemButton = requireView(root, R.id.redeemButton);
    // The root's tag is emptied and then setRootTag records this binding, which lets bind hand
    // back the same instance for this root.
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
  public static RedeemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loyalty_redeem_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemDetailsBinding bind(@NonNull View view) {
    // Returns the instance already registered on this view if it is a RedeemDetailsBinding, so the
    // constructor's lookups run once per root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof RedeemDetailsBinding) {
      return (RedeemDetailsBinding) existing;
    }
    return new RedeemDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only stores the model; it requests no rebind and notifies nothing.
   */
  public void setUiModel(@Nullable RedeemDetailsUiModel uiModel) {
    this.mUiModel = uiModel;
  }

  @Nullable
  public RedeemDetailsUiModel getUiModel() {
    return mUiModel;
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
    // Schedules executeBindings, which is empty here, so a rebind leaves every view unchanged.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
