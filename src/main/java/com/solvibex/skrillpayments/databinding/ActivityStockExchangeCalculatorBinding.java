/*
 * Data-binding wrapper for the stock exchange calculator. It holds two amount edit fields, the
 * currency, balance, rate, fee and total texts, a toolbar title and a continue button. The
 * constructor resolves all twelve views and stores itself on the root, and bind reuses that stored
 * instance. The quote currency is only held on the binding; executeBindings is empty, so no value
 * reaches the views through this binding.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.shared.currency.repository.model.Currency;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_stock_exchange_calculator.xml: the views the callers use, looked up by id.
 */
public class ActivityStockExchangeCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The from and to amounts are separate EditText views; nothing in this binding links them or
   * listens to their text.
   */
  @NonNull
  public final EditText etFromAmount;

  @NonNull
  public final EditText etToAmount;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvFromBalance;

  @NonNull
  public final TextView tvFromCurrency;

  @NonNull
  public final TextView tvRegulatoryFeeAmount;

  @NonNull
  public final TextView tvRegulatoryFeeLabel;

  @NonNull
  public final TextView tvToCurrency;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final Button btnContinue;

  /**
   * Held as the typed Currency model. It stays null until setQuoteCurrency is called and, because
   * executeBindings is empty, is never pushed to any view.
   */
  @Nullable
  protected Currency mQuoteCurrency;

  public ActivityStockExchangeCalculatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.tvToolbarTitle = requireView(root, R.id.tvToolbarTitle);
    this.etFromAmount = requireView(root, R.id.etFromAmount);
    this.etToAmount = requireView(root, R.id.etToAmount);
    this.tvExchangeRate = requireView(root, R.id.tvExchangeRate);
    this.tvFromBalance = requireView(root, R.id.tvFromBalance);
    this.tvFromCurrency = requireView(root, R.id.tvFromCurrency);
    this.tvRegulatoryFeeAmount = requireView(root, R.id.tvRegulatoryFeeAmount);
    this.tvRegulatoryFeeLabel = requireView(root, R.id.tvRegulatoryFeeLabel);
    this.tvToCurrency = requireView(root, R.id.tvToCurrency);
    this.tvTotalAmount = requireView(root, R.id.tvTotalAmount);
    this.tvTotalLabel = requireView(root, R.id.tvTotalLabel);
    // btnContinue is resolved last, so the exception names it only when all eleven earlier ids
    // exist.
    this.btnContinue = requireView(root, R.id.btnContinue);
    root.setTag(null);
    setRootTag(root);
    // Requests a rebind pass. With executeBindings empty, the pass writes nothing, and
    // hasPendingBindings still reports false.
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
  public static ActivityStockExchangeCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockExchangeCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_exchange_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockExchangeCalculatorBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityStockExchangeCalculatorBinding) {
      return (ActivityStockExchangeCalculatorBinding) existing;
    }
    return new ActivityStockExchangeCalculatorBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setQuoteCurrency(@Nullable Currency quoteCurrency) {
    this.mQuoteCurrency = quoteCurrency;
  }

  @Nullable
  public Currency getQuoteCurrency() {
    return mQuoteCurrency;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes inside the Currency object never trigger this binding.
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
