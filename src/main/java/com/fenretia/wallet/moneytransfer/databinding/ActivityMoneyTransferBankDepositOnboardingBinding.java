/*
 * Holds the bank deposit onboarding layout's MessageView, a plain View and the action button, each
 * located by id when the binding is built. The constructor records the binding on its root, and
 * bind reads that record first. So inflate followed by further bind calls on the same root yields
 * a single instance. inflate always builds the tree detached, then adds it to the parent only when
 * asked, before binding it. With no variables and zero observed fields, the data-binding overrides
 * do nothing.
 */
package com.fenretia.wallet.moneytransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_bank_deposit_onboarding.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferBankDepositOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final MessageView message;

  /**
   * Typed only as View, so callers must cast it to use any subtype's methods.
   */
  @NonNull
  public final View templateView;

  @NonNull
  public final Button actionButton;

  /**
   * Each requireView must succeed; a missing id throws a NullPointerException, and the root never
   * receives a binding tag.
   */
  public ActivityMoneyTransferBankDepositOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.message = requireView(root, R.id.message);
    this.templateView = requireView(root, R.id.templateView);
    this.actionButton = requireView(root, R.id.actionButton);
    root.setTag(null);
    setRootTag(root);
    // Schedules a rebind, which has no effect because executeBindings is empty.
    invalidateAll();
  }

  /**
   * Finds the id under root; when nothing matches, the message names the id through
   * getResourceName.
   */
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
  public static ActivityMoneyTransferBankDepositOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyTransferBankDepositOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Trace for inflate(inflater): parent is null and attachToParent is false, so the root is
    // built standalone and goes straight to bind.
    View root = inflater.inflate(R.layout.activity_money_transfer_bank_deposit_onboarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyTransferBankDepositOnboardingBinding bind(@NonNull View view) {
    // Reading the binding back from the view avoids constructing a second binding for a root that
    // already has one.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferBankDepositOnboardingBinding) {
      return (ActivityMoneyTransferBankDepositOnboardingBinding) existing;
    }
    return new ActivityMoneyTransferBankDepositOnboardingBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * The constructor registered zero observed fields, so there is never a change to handle.
   */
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

  /**
   * Reports false because no binding work is ever queued.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
