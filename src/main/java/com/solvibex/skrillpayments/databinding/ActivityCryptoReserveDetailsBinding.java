/*
 * Wraps the activity_crypto_reserve_details layout in a data-binding object with direct references
 * to thirteen views, each found by id in the constructor. inflate inflates the layout and passes
 * its root to bind, which reuses a binding already registered on the view or builds a new one. A
 * missing id ends construction with a NullPointerException that names it. The currency, presenter,
 * quote currency and reserve are held as typed variables, but they are only stored and returned;
 * executeBindings is empty, so none of them is shown in a view.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.crypto.ui.reserves.CryptoReserveDetailsContract.ConsentPresenter;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.fenretia.wallet.shared.currency.repository.model.Currency;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.data.model.reserves.CryptoReserve;

/**
 * Generated binding for activity_crypto_reserve_details.xml: the views the callers use, looked up by id.
 */
public class ActivityCryptoReserveDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accumulatedAmountText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivCurrencyIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  @NonNull
  public final TextView tvAccumulatedAmount;

  @NonNull
  public final TextView tvAccumulatedLabel;

  @NonNull
  public final Button actionButton;

  /**
   * Stored by setCurrency and read only by getCurrency; separate from mQuoteCurrency, and the two
   * are not checked against each other.
   */
  @Nullable
  protected Currency mCurrency;

  /**
   * Typed as ConsentPresenter, so setPresenter accepts only that type; this class never calls it.
   */
  @Nullable
  protected ConsentPresenter mPresenter;

  /**
   * A second Currency slot, set and read independently of mCurrency.
   */
  @Nullable
  protected Currency mQuoteCurrency;

  /**
   * Holds the reserve model as given; nothing in the binding reads its contents.
   */
  @Nullable
  protected CryptoReserve mReserve;

  /**
   * Builds the binding over an already inflated root; bind uses it only when no binding of this
   * type is registered on the view.
   */
  public ActivityCryptoReserveDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 declares no observable fields, so no field change ever reaches onFieldChange.
    super(bindingComponent, root, 0);
    // Lookups run in field order, and the first missing id throws, so no binding is returned with
    // some views unset.
    this.accumulatedAmountText = requireView(root, R.id.accumulatedAmountText);
    this.descriptionText = requireView(root, R.id.descriptionText);
    this.iconImage = requireView(root, R.id.iconImage);
    this.ivCurrencyIcon = requireView(root, R.id.ivCurrencyIcon);
    this.nameText = requireView(root, R.id.nameText);
    this.progressBar = requireView(root, R.id.progressBar);
    this.rvTransactions = requireView(root, R.id.rvTransactions);
    this.switchView = requireView(root, R.id.switchView);
    this.titleText = requireView(root, R.id.titleText);
    this.transactionsRecyclerView = requireView(root, R.id.transactionsRecyclerView);
    this.tvAccumulatedAmount = requireView(root, R.id.tvAccumulatedAmount);
    this.tvAccumulatedLabel = requireView(root, R.id.tvAccumulatedLabel);
    this.actionButton = requireView(root, R.id.actionButton);
    root.setTag(null);
    // Registers the binding on the root so a later bind call on the same view returns this
    // instance.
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
  public static ActivityCryptoReserveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoReserveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done below, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_crypto_reserve_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoReserveDetailsBinding bind(@NonNull View view) {
    // A binding of this type already on the view is returned as is; one of another type is ignored
    // and a new binding is built.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityCryptoReserveDetailsBinding) {
      return (ActivityCryptoReserveDetailsBinding) existing;
    }
    return new ActivityCryptoReserveDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setCurrency(@Nullable Currency currency) {
    this.mCurrency = currency;
  }

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  /**
   * Only stores the presenter; no rebind is requested.
   */
  public void setPresenter(@Nullable ConsentPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public ConsentPresenter getPresenter() {
    return mPresenter;
  }

  public void setQuoteCurrency(@Nullable Currency quoteCurrency) {
    this.mQuoteCurrency = quoteCurrency;
  }

  @Nullable
  public Currency getQuoteCurrency() {
    return mQuoteCurrency;
  }

  /**
   * Only stores the reserve; the views stay as inflated.
   */
  public void setReserve(@Nullable CryptoReserve reserve) {
    this.mReserve = reserve;
  }

  @Nullable
  public CryptoReserve getReserve() {
    return mReserve;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, so a rebind applies none of the four variables to the views.
   */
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
