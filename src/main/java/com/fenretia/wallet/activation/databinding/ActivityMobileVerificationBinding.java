/*
 * Binds the mobile verification layout's nine required views and also stores five binding values:
 * a dial prefix, three flags and a presenter. The views are resolved by id when the binding is
 * constructed, and inflate or bind either create the instance or reuse the one recorded on the
 * root. Each setter only assigns its field and each getter returns it, so a value read before its
 * setter runs is null for the object fields and false for the flags. setVariable accepts no
 * variable id, so these values can be reached only through the typed setters.
 */
package com.fenretia.wallet.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;
import country.DialPrefix;

/**
 * Generated binding for activity_mobile_verification.xml: the views the callers use, looked up by id.
 */
public class ActivityMobileVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText dialPrefixInput;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final EditText mobileNumberInput;

  @NonNull
  public final FrameLayout mobileNumberLayout;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final FrameLayout stepperContainer;

  /**
   * The project Button type. nextButton below is the platform button, written fully qualified to
   * avoid the name clash.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final android.widget.Button nextButton;

  /**
   * Null until setDialPrefix is called. The field is protected, so subclasses can read it
   * directly.
   */
  @Nullable
  protected DialPrefix mDialPrefix;

  protected boolean mIsPrepaidCard;

  protected boolean mIsScaRegistration;

  protected boolean mIsSmtUsCustomer;

  /**
   * Typed as Object, so any presenter is accepted and callers must cast what getPresenter returns.
   */
  @Nullable
  protected Object mPresenter;

  public ActivityMobileVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.descriptionText = requireView(root, R.id.descriptionText);
    this.dialPrefixInput = requireView(root, R.id.dialPrefixInput);
    this.firstInput = requireView(root, R.id.firstInput);
    this.mobileNumberInput = requireView(root, R.id.mobileNumberInput);
    this.mobileNumberLayout = requireView(root, R.id.mobileNumberLayout);
    this.secondInput = requireView(root, R.id.secondInput);
    this.stepperContainer = requireView(root, R.id.stepperContainer);
    this.btnConfirm = requireView(root, R.id.btnConfirm);
    // A missing id stops construction here, before the root is tagged.
    this.nextButton = requireView(root, R.id.nextButton);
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
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileVerificationBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMobileVerificationBinding) {
      return (ActivityMobileVerificationBinding) existing;
    }
    return new ActivityMobileVerificationBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setDialPrefix(@Nullable DialPrefix dialPrefix) {
    // Assigns the field and nothing more; no rebind is requested.
    this.mDialPrefix = dialPrefix;
  }

  @Nullable
  public DialPrefix getDialPrefix() {
    return mDialPrefix;
  }

  public void setIsPrepaidCard(boolean isPrepaidCard) {
    this.mIsPrepaidCard = isPrepaidCard;
  }

  public boolean getIsPrepaidCard() {
    return mIsPrepaidCard;
  }

  public void setIsScaRegistration(boolean isScaRegistration) {
    this.mIsScaRegistration = isScaRegistration;
  }

  public boolean getIsScaRegistration() {
    return mIsScaRegistration;
  }

  public void setIsSmtUsCustomer(boolean isSmtUsCustomer) {
    this.mIsSmtUsCustomer = isSmtUsCustomer;
  }

  public boolean getIsSmtUsCustomer() {
    return mIsSmtUsCustomer;
  }

  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, including those of the five values above, which must be set
    // through their own setters.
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
    // Stays false even after a setter runs, because the setters mark nothing as pending.
    return false;
  }
}
