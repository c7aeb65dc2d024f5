/*
 * Resolves the activity_withdraw_option layout into sixteen fields: fifteen child views and the
 * included toolbar, wrapped in a ToolbarLayoutBinding. It also holds three nullable variables: a
 * crypto currency label, a WithdrawOptionPresenter and a WithdrawOption. bind returns a binding
 * already tagged on the root; otherwise the constructor resolves every id in order and throws on
 * the first missing one. The variables are only stored by their setters and read back by their
 * getters. Because executeBindings is empty and setVariable returns false, none of them reaches a
 * view through this class.
 */
package com.fenretia.wallet.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.withdraw.WithdrawOption;
import com.fenretia.wallet.components.card.CryptoBonusCardView;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionPresenter;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_withdraw_option.xml: the views the callers use, looked up by id.
 */
public class ActivityWithdrawOptionBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final ConstraintLayout clCryptoAddress;

  @NonNull
  public final RecyclerView currencySpinner;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCryptoAddress;

  @NonNull
  public final CryptoBonusCardView imageAvatarView;

  @NonNull
  public final View selectedCurrency;

  @NonNull
  public final StatusImageView statusImage;

  @NonNull
  public final PinEntryView tilCryptoAddress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAmountLimits;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final android.widget.Button btnWithdrawButton;

  /**
   * Stays null until setCryptoCurrencyLabel runs. No code here reads it except the getter.
   */
  @Nullable
  protected String mCryptoCurrencyLabel;

  /**
   * Held for callers only; nothing in this class invokes the presenter.
   */
  @Nullable
  protected WithdrawOptionPresenter mPresenter;

  /**
   * Null until setWithdrawOption is called; getWithdrawOption returns exactly the last value set.
   */
  @Nullable
  protected WithdrawOption mWithdrawOption;

  public ActivityWithdrawOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no observable fields are tracked, so changes inside the WithdrawOption or
    // presenter objects trigger nothing here.
    super(bindingComponent, root, 0);
    // The include's root must exist under root before the nested binding can resolve its own
    // children.
    this.toolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbar));
    // Found wherever it sits below root, even inside the included toolbar, because
    // findChildViewById searches the whole subtree of each child.
    this.tvToolbarTitle = requireView(root, R.id.tvToolbarTitle);
    this.amountInput = requireView(root, R.id.amountInput);
    this.clCryptoAddress = requireView(root, R.id.clCryptoAddress);
    this.currencySpinner = requireView(root, R.id.currencySpinner);
    this.etAmount = requireView(root, R.id.etAmount);
    this.etCryptoAddress = requireView(root, R.id.etCryptoAddress);
    this.imageAvatarView = requireView(root, R.id.imageAvatarView);
    this.selectedCurrency = requireView(root, R.id.selectedCurrency);
    this.statusImage = requireView(root, R.id.statusImage);
    this.tilCryptoAddress = requireView(root, R.id.tilCryptoAddress);
    this.titleText = requireView(root, R.id.titleText);
    this.tvAmountLimits = requireView(root, R.id.tvAmountLimits);
    this.tvPaymentMethodTitle = requireView(root, R.id.tvPaymentMethodTitle);
    this.actionButton = requireView(root, R.id.actionButton);
    // This field uses the platform android.widget.Button, written out in full because the simple
    // name Button already refers to the imported component type used by actionButton.
    this.btnWithdrawButton = requireView(root, R.id.btnWithdrawButton);
    root.setTag(null);
    setRootTag(root);
    // Schedules executeBindings, which has no body, so setting up the binding does not touch any
    // view.
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // A missing id raises a NullPointerException whose message holds the resource name. A view of
    // the wrong class fails later, when the caller assigns it to the field.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being attached. It is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawOptionBinding bind(@NonNull View view) {
    // The tag written by setRootTag makes repeated bind calls on one root return the same instance
    // along with its stored variables.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityWithdrawOptionBinding) {
      return (ActivityWithdrawOptionBinding) existing;
    }
    return new ActivityWithdrawOptionBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only assigns the field; no rebind or property change is signalled.
   */
  public void setCryptoCurrencyLabel(@Nullable String cryptoCurrencyLabel) {
    this.mCryptoCurrencyLabel = cryptoCurrencyLabel;
  }

  @Nullable
  public String getCryptoCurrencyLabel() {
    return mCryptoCurrencyLabel;
  }

  /**
   * Replaces any earlier presenter. Passing null clears the stored value.
   */
  public void setPresenter(@Nullable WithdrawOptionPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public WithdrawOptionPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Overwrites the stored option; nothing here copies or inspects it.
   */
  public void setWithdrawOption(@Nullable WithdrawOption withdrawOption) {
    this.mWithdrawOption = withdrawOption;
  }

  @Nullable
  public WithdrawOption getWithdrawOption() {
    return mWithdrawOption;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every id, so the generic variable path never fills the three fields and only the
    // typed setters do.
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
