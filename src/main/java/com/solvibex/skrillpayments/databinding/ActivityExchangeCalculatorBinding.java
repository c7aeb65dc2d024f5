/*
 * Binds a calculator screen. Its children are two amount inputs, a spinner, a content switcher for
 * the target currency, three buttons, a limits text, an icon, a frame and an included balance
 * layout. It also holds six variable slots: a presenter, two rates, an exchange rate, trade
 * balances and a wallet account. The constructor resolves every child and throws before tagging
 * the root if any is missing. bind returns the binding already stored on a root, so values placed
 * through the setters stay with that view. The setters only store values; executeBindings is
 * empty, so no view is written from them.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.crypto.data.network.model.TradeBalancesResponse;
import com.fenretia.wallet.transactions.data.network.model.ExchangeRate;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.calculator.ExchangeCalculatorPresenter;
import java.math.BigDecimal;
import wallet.model.WalletAccount;

/**
 * Generated binding for activity_exchange_calculator.xml: the views the callers use, looked up by id.
 */
public class ActivityExchangeCalculatorBinding extends ViewDataBinding {
  /**
   * A binding object for the included layout rather than a plain view; the included layout's
   * children are reached through it.
   */
  @NonNull
  public final BalanceLayoutBinding balanceLayout;

  @NonNull
  public final ImageView balancesIcon;

  @NonNull
  public final EditText fromAmountInput;

  @NonNull
  public final Spinner fromCurrencySpinner;

  @NonNull
  public final TextView limitsText;

  @NonNull
  public final FrameLayout swipeRefreshLayout;

  @NonNull
  public final EditText toAmountInput;

  @NonNull
  public final ContentSwitcherView toCurrencySpinner;

  @NonNull
  public final Button fromMaxButton;

  @NonNull
  public final Button swapButton;

  @NonNull
  public final Button toMaxButton;

  /**
   * This is the first of six nullable slots. Each stays null until its setter runs, and within
   * this class it is read only through its getter.
   */
  @Nullable
  protected ExchangeRate mExchangeRate;

  @Nullable
  protected BigDecimal mFromRate;

  @Nullable
  protected ExchangeCalculatorPresenter mPresenter;

  @Nullable
  protected BigDecimal mToRate;

  @Nullable
  protected TradeBalancesResponse mTradeBalances;

  @Nullable
  protected WalletAccount mWalletAccount;

  public ActivityExchangeCalculatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // requireView returns the root view of the include, which BalanceLayoutBinding.bind then
    // wraps.
    this.balanceLayout = BalanceLayoutBinding.bind(requireView(root, R.id.balanceLayout));
    this.balancesIcon = requireView(root, R.id.balancesIcon);
    this.fromAmountInput = requireView(root, R.id.fromAmountInput);
    this.fromCurrencySpinner = requireView(root, R.id.fromCurrencySpinner);
    this.limitsText = requireView(root, R.id.limitsText);
    this.swipeRefreshLayout = requireView(root, R.id.swipeRefreshLayout);
    this.toAmountInput = requireView(root, R.id.toAmountInput);
    this.toCurrencySpinner = requireView(root, R.id.toCurrencySpinner);
    this.fromMaxButton = requireView(root, R.id.fromMaxButton);
    this.swapButton = requireView(root, R.id.swapButton);
    this.toMaxButton = requireView(root, R.id.toMaxButton);
    // All lookups run before setRootTag, so a missing view throws before this binding is stored on
    // the root. Because of that, bind never finds a partly built instance on a later call.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The lookup searches under root by id. The unchecked cast takes its type from the assignment
    // target, so a view of the wrong class fails there with ClassCastException.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityExchangeCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the root is returned and then added by
    // hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCalculatorBinding bind(@NonNull View view) {
    // Reusing the stored binding means a second bind on the same root keeps the presenter, rates
    // and other values set earlier.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityExchangeCalculatorBinding) {
      return (ActivityExchangeCalculatorBinding) existing;
    }
    return new ActivityExchangeCalculatorBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Stores the rate. With setVariable returning false and executeBindings empty, nothing refreshes
   * the views after this call.
   */
  public void setExchangeRate(@Nullable ExchangeRate exchangeRate) {
    this.mExchangeRate = exchangeRate;
  }

  @Nullable
  public ExchangeRate getExchangeRate() {
    return mExchangeRate;
  }

  /**
   * fromRate and toRate are held as separate BigDecimal values; neither is derived from the
   * exchange rate in this class.
   */
  public void setFromRate(@Nullable BigDecimal fromRate) {
    this.mFromRate = fromRate;
  }

  @Nullable
  public BigDecimal getFromRate() {
    return mFromRate;
  }

  /**
   * Holds the presenter for callers that read it back through getPresenter.
   */
  public void setPresenter(@Nullable ExchangeCalculatorPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public ExchangeCalculatorPresenter getPresenter() {
    return mPresenter;
  }

  public void setToRate(@Nullable BigDecimal toRate) {
    this.mToRate = toRate;
  }

  @Nullable
  public BigDecimal getToRate() {
    return mToRate;
  }

  public void setTradeBalances(@Nullable TradeBalancesResponse tradeBalances) {
    this.mTradeBalances = tradeBalances;
  }

  @Nullable
  public TradeBalancesResponse getTradeBalances() {
    return mTradeBalances;
  }

  public void setWalletAccount(@Nullable WalletAccount walletAccount) {
    this.mWalletAccount = walletAccount;
  }

  @Nullable
  public WalletAccount getWalletAccount() {
    return mWalletAccount;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false means no variable id is handled through this generic entry point; only the
    // typed setters store values.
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
    // requestRebind schedules executeBindings, which applies nothing here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because there are no bindings to apply.
    return false;
  }
}
