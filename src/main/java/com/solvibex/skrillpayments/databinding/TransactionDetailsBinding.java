/*
 * Data-binding class for the activity_transaction_details layout that keeps references to an
 * amount text, a section header and an action button, along with four variables: amount, currency,
 * presenter and transaction. The constructor looks each view up eagerly and registers itself on
 * the root, which lets bind return the same instance for a view it has already wrapped. The
 * setters only store values: executeBindings is empty and setVariable recognises no id, so nothing
 * set here is written into the views by this class.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.shared.currency.repository.model.Currency;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.data.model.transactions.MobileTransactionHistory;

/**
 * Generated binding for activity_transaction_details.xml: the views the callers use, looked up by id.
 */
public class TransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final SectionHeaderView header;

  @NonNull
  public final Button actionButton;

  /**
   * These four variables are plain storage with no change notification; calling a setter does not
   * request a rebind.
   */
  @Nullable
  protected Object mAmount;

  @Nullable
  protected Currency mCurrency;

  @Nullable
  protected Object mPresenter;

  @Nullable
  protected MobileTransactionHistory mTransaction;

  public TransactionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 is the count of observed local fields, which is why onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    this.amountText = requireView(root, R.id.amountText);
    this.header = requireView(root, R.id.header);
    this.actionButton = requireView(root, R.id.actionButton);
    // Clears any tag left from inflation, then setRootTag records this binding on the root so
    // DataBindingUtil.getBinding can find it in bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Unchecked cast to the caller's T; a view of the wrong class passes this null check and fails
    // with ClassCastException at the field assignment instead.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // A second bind on the same root returns the existing instance, so its stored variables
    // survive; only a view with no binding, or one bound to another class, gets a new instance.
    if (existing instanceof TransactionDetailsBinding) {
      return (TransactionDetailsBinding) existing;
    }
    return new TransactionDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setAmount(@Nullable Object amount) {
    this.mAmount = amount;
  }

  @Nullable
  public Object getAmount() {
    return mAmount;
  }

  public void setCurrency(@Nullable Currency currency) {
    this.mCurrency = currency;
  }

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  public void setTransaction(@Nullable MobileTransactionHistory transaction) {
    this.mTransaction = transaction;
  }

  @Nullable
  public MobileTransactionHistory getTransaction() {
    return mTransaction;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so no variable is accepted through this generic path; the typed
    // setters are the only way to store values.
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
