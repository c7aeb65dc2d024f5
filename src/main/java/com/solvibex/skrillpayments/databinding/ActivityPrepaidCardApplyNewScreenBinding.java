/*
 * Wraps the new prepaid card application screen: consent and terms checkboxes, dial prefix and
 * mobile number fields with their wrapper views, an edit-address view, a card image and a continue
 * button, all resolved once by id. Two nullable variables, a delivery address model and a
 * PrepaidCardApplyNewPresenter, are stored by their setters and read back by getters. inflate
 * creates the root and hands it to bind, which returns the binding already recorded on that view
 * or runs the constructor.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.newapply.PrepaidCardApplyNewPresenter;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel;

/**
 * Generated binding for activity_prepaid_card_apply_new_screen.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardApplyNewScreenBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbConsent;

  @NonNull
  public final CheckBox cbTermsAndConditions;

  @NonNull
  public final EditText etDialPrefix;

  @NonNull
  public final EditText etMobileNumber;

  /**
   * Declared as plain View, as are tilDialPrefix and tilMobileNumber, so any view class under
   * these ids is accepted without a cast failure; callers needing a subclass must cast it
   * themselves.
   */
  @NonNull
  public final View ibEditAddress;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final View tilDialPrefix;

  @NonNull
  public final View tilMobileNumber;

  @NonNull
  public final Button btnContinue;

  @Nullable
  protected DeliveryAddressUiModel mDeliveryAddress;

  @Nullable
  protected PrepaidCardApplyNewPresenter mPresenter;

  /**
   * The nine lookups run in the order the fields are listed; the first absent id aborts
   * construction before the root is tagged, so a later bind on that root tries again rather than
   * returning a partial binding.
   */
  public ActivityPrepaidCardApplyNewScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cbConsent = requireView(root, R.id.cbConsent);
    this.cbTermsAndConditions = requireView(root, R.id.cbTermsAndConditions);
    this.etDialPrefix = requireView(root, R.id.etDialPrefix);
    this.etMobileNumber = requireView(root, R.id.etMobileNumber);
    this.ibEditAddress = requireView(root, R.id.ibEditAddress);
    this.ivCardImage = requireView(root, R.id.ivCardImage);
    this.tilDialPrefix = requireView(root, R.id.tilDialPrefix);
    this.tilMobileNumber = requireView(root, R.id.tilMobileNumber);
    this.btnContinue = requireView(root, R.id.btnContinue);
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
  public static ActivityPrepaidCardApplyNewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardApplyNewScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, and is added only when
    // attachToParent is true; inflate(inflater) passes null and false.
    View root = inflater.inflate(R.layout.activity_prepaid_card_apply_new_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardApplyNewScreenBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardApplyNewScreenBinding) {
      return (ActivityPrepaidCardApplyNewScreenBinding) existing;
    }
    return new ActivityPrepaidCardApplyNewScreenBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Stores the address only; unlike the presenter in sibling bindings it is typed, and both
   * setters here accept null, which the getters then return.
   */
  public void setDeliveryAddress(@Nullable DeliveryAddressUiModel deliveryAddress) {
    this.mDeliveryAddress = deliveryAddress;
  }

  @Nullable
  public DeliveryAddressUiModel getDeliveryAddress() {
    return mDeliveryAddress;
  }

  public void setPresenter(@Nullable PrepaidCardApplyNewPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public PrepaidCardApplyNewPresenter getPresenter() {
    return mPresenter;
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
