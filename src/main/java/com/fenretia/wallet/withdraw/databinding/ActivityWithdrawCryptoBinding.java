/*
 * Resolves the activity_withdraw_crypto layout into eleven typed child views plus the included
 * collapsed toolbar, which is wrapped in a ToolbarCollapsedLayoutBinding. Callers go through the
 * inflate overloads, which hand the inflated root to bind. bind reuses a binding already attached
 * to that view and otherwise calls the constructor. The constructor looks up the fields in
 * declaration order and stops at the first missing id with a NullPointerException. It then
 * registers itself on the root and requests a rebind that has nothing to execute.
 */
package com.fenretia.wallet.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarCollapsedLayoutBinding;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_withdraw_crypto.xml: the views the callers use, looked up by id.
 */
public class ActivityWithdrawCryptoBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarCollapsedLayoutBinding toolbarLayout;

  @NonNull
  public final InputView addressInput;

  @NonNull
  public final AmountInputView aivAmount;

  @NonNull
  public final InputView amountInput;

  @NonNull
  public final AcknowledgeButton btContinue;

  @NonNull
  public final SelectView cryptoCurrencySelect;

  @NonNull
  public final SelectView currencySelect;

  @NonNull
  public final SectionHeaderView header;

  @NonNull
  public final InputView ivCryptoCurrency;

  @NonNull
  public final InputView ivCryptoNetwork;

  @NonNull
  public final Button submitButton;

  public ActivityWithdrawCryptoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 declares no observed fields, consistent with onFieldChange returning false and
    // hasPendingBindings reporting nothing.
    super(bindingComponent, root, 0);
    // requireView casts to whatever the field type is, so a view that has this id but a different
    // class fails with a ClassCastException at this assignment, not inside requireView.
    this.toolbar = requireView(root, R.id.toolbar);
    // The include's root view is found here and handed to the nested binding, so the toolbar id
    // and the ids inside the collapsed toolbar layout must both be present.
    this.toolbarLayout = ToolbarCollapsedLayoutBinding.bind(requireView(root, R.id.toolbarLayout));
    this.addressInput = requireView(root, R.id.addressInput);
    this.aivAmount = requireView(root, R.id.aivAmount);
    this.amountInput = requireView(root, R.id.amountInput);
    this.btContinue = requireView(root, R.id.btContinue);
    this.cryptoCurrencySelect = requireView(root, R.id.cryptoCurrencySelect);
    this.currencySelect = requireView(root, R.id.currencySelect);
    this.header = requireView(root, R.id.header);
    this.ivCryptoCurrency = requireView(root, R.id.ivCryptoCurrency);
    this.ivCryptoNetwork = requireView(root, R.id.ivCryptoNetwork);
    this.submitButton = requireView(root, R.id.submitButton);
    // Clears the root's plain tag before setRootTag attaches this binding, which is what bind
    // later finds through DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches each child subtree of root, not root itself. A null result is turned into a
    // NullPointerException naming the resource, such as the entry for submitButton when that view
    // is absent.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityWithdrawCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawCryptoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters from parent.
    // The view is only added when attachToParent is true, and with false, parent may be null.
    View root = inflater.inflate(R.layout.activity_withdraw_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawCryptoBinding bind(@NonNull View view) {
    // Returns the instance that setRootTag stored, so binding the same root twice yields one
    // object and repeats no lookups.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityWithdrawCryptoBinding) {
      return (ActivityWithdrawCryptoBinding) existing;
    }
    return new ActivityWithdrawCryptoBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Schedules executeBindings, which is empty, so invalidation leaves every view unchanged.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
