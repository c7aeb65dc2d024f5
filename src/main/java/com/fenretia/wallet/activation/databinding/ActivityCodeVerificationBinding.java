/*
 * Binds the code verification screen. The constructor looks up nine views and registers itself on
 * the root, and bind reuses that registered binding when one is present. Seven variable fields sit
 * alongside the views; their setters only store values and their getters return them, with no
 * rebind. setVariable accepts no id and executeBindings writes nothing, so the variables never
 * reach the views through this class.
 */
package com.fenretia.wallet.activation.databinding;

import activation.sca.ScaChallengeData;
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
import com.fenretia.wallet.activation.ui.sca.ScaView2;
import com.fenretia.wallet.activation.ui.sca.ScaVerificationType;
import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_code_verification.xml: the views the callers use, looked up by id.
 */
public class ActivityCodeVerificationBinding extends ViewDataBinding {
  @NonNull
  public final SquareLabelButtonView footer;

  @NonNull
  public final InputView input;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as TextView despite its name; requireView casts to the type of the field.
   */
  @NonNull
  public final TextView otpEditText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchView tilVerificationCode;

  /**
   * Plain Android Button, while confirmButton and verifyButton are the wallet's corecomponents
   * Button.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button confirmButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button verifyButton;

  /**
   * The variable fields are protected and stay false or null until a setter runs.
   */
  protected boolean mAllowAlternativeMethod;

  protected boolean mIsLoading;

  @Nullable
  protected String mMobileNumber;

  @Nullable
  protected ScaView2 mPresenter;

  protected boolean mRegistrationAfterSignup;

  @Nullable
  protected ScaChallengeData mScaChallenge;

  @Nullable
  protected ScaVerificationType mScreenType;

  public ActivityCodeVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observed fields, so onFieldChange never has to react.
    super(bindingComponent, root, 0);
    this.footer = requireView(root, R.id.footer);
    this.input = requireView(root, R.id.input);
    this.messageText = requireView(root, R.id.messageText);
    this.otpEditText = requireView(root, R.id.otpEditText);
    this.subtitleText = requireView(root, R.id.subtitleText);
    this.tilVerificationCode = requireView(root, R.id.tilVerificationCode);
    this.cancelButton = requireView(root, R.id.cancelButton);
    this.confirmButton = requireView(root, R.id.confirmButton);
    this.verifyButton = requireView(root, R.id.verifyButton);
    // Clears the plain tag, then setRootTag records this binding on root so that a later
    // bind(root) can return it.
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
  public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives back the layout root for bind. attachToParent true then
    // adds that root to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_code_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeVerificationBinding bind(@NonNull View view) {
    // Reuse keeps the variable values stored on the earlier binding. A view with no binding, or
    // with another class's binding, gets a fresh one with all variables unset.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityCodeVerificationBinding) {
      return (ActivityCodeVerificationBinding) existing;
    }
    return new ActivityCodeVerificationBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setAllowAlternativeMethod(boolean allowAlternativeMethod) {
    this.mAllowAlternativeMethod = allowAlternativeMethod;
  }

  public boolean getAllowAlternativeMethod() {
    return mAllowAlternativeMethod;
  }

  /**
   * The value is only stored; no rebind is requested, so nothing on screen changes here.
   */
  public void setIsLoading(boolean isLoading) {
    this.mIsLoading = isLoading;
  }

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public void setMobileNumber(@Nullable String mobileNumber) {
    this.mMobileNumber = mobileNumber;
  }

  @Nullable
  public String getMobileNumber() {
    return mMobileNumber;
  }

  public void setPresenter(@Nullable ScaView2 presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public ScaView2 getPresenter() {
    return mPresenter;
  }

  public void setRegistrationAfterSignup(boolean registrationAfterSignup) {
    this.mRegistrationAfterSignup = registrationAfterSignup;
  }

  public boolean getRegistrationAfterSignup() {
    return mRegistrationAfterSignup;
  }

  public void setScaChallenge(@Nullable ScaChallengeData scaChallenge) {
    this.mScaChallenge = scaChallenge;
  }

  @Nullable
  public ScaChallengeData getScaChallenge() {
    return mScaChallenge;
  }

  public void setScreenType(@Nullable ScaVerificationType screenType) {
    this.mScreenType = screenType;
  }

  @Nullable
  public ScaVerificationType getScreenType() {
    return mScreenType;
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
    // Called from the constructor; it only schedules a rebind.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports false even just after invalidateAll.
    return false;
  }
}
