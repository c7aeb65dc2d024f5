/*
 * Binds the crypto reserve creation layout through data binding. It holds nineteen required views,
 * covering amount entry, coin and currency choice, scheduling spinners, fee and total rows and the
 * submit area, plus eight variables. The constructor finds the views in declaration order and
 * throws a NullPointerException naming the first id it cannot find. Only then does it register
 * itself on the root, so bind returns that same instance on later calls for the view. The
 * variables are only stored: executeBindings is empty and setVariable rejects every id.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.crypto.data.network.model.FlatFeesResponse;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;
import java.math.BigDecimal;

/**
 * Generated binding for activity_create_crypto_reserve.xml: the views the callers use, looked up by id.
 */
public class ActivityCreateCryptoReserveBinding extends ViewDataBinding {
  @NonNull
  public final InputView amount;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final Spinner buyCurrency;

  @NonNull
  public final TextView coinNameText;

  @NonNull
  public final ContentSwitcherView coinSpinner;

  @NonNull
  public final TextView coinSymbolText;

  @NonNull
  public final ContentSwitcherView currencySpinner;

  @NonNull
  public final Spinner days;

  @NonNull
  public final DetailsListItemView fee;

  @NonNull
  public final Spinner frequencySpinner;

  @NonNull
  public final TextView minLimitText;

  @NonNull
  public final Spinner periodType;

  @NonNull
  public final Spinner sellCurrency;

  /**
   * submitArea is typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View submitArea;

  @NonNull
  public final TextView submitInfo;

  @NonNull
  public final DetailsListItemView total;

  @NonNull
  public final Spinner weekDaySpinner;

  /**
   * buttonReserve is bound as a RecyclerView, so the view with that id in the layout must be one.
   * A view of any other class fails with a ClassCastException in the constructor.
   */
  @NonNull
  public final RecyclerView buttonReserve;

  @NonNull
  public final Button submitButton;

  @Nullable
  protected String mAmount;

  @Nullable
  protected String mCurrencyId;

  @Nullable
  protected String mCurrencyName;

  /**
   * mFee is a nullable BigDecimal, so a missing fee stays null rather than reading as zero.
   */
  @Nullable
  protected BigDecimal mFee;

  @Nullable
  protected FlatFeesResponse mFlatFees;

  /**
   * mFrequency and mFrequencyPosition are ints, so they start at 0 and cannot be unset, unlike the
   * nullable fields above.
   */
  protected int mFrequency;

  protected int mFrequencyPosition;

  @Nullable
  protected Object mPresenter;

  public ActivityCreateCryptoReserveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.amount = requireView(root, R.id.amount);
    this.amountInput = requireView(root, R.id.amountInput);
    this.buyCurrency = requireView(root, R.id.buyCurrency);
    this.coinNameText = requireView(root, R.id.coinNameText);
    this.coinSpinner = requireView(root, R.id.coinSpinner);
    this.coinSymbolText = requireView(root, R.id.coinSymbolText);
    this.currencySpinner = requireView(root, R.id.currencySpinner);
    this.days = requireView(root, R.id.days);
    this.fee = requireView(root, R.id.fee);
    this.frequencySpinner = requireView(root, R.id.frequencySpinner);
    this.minLimitText = requireView(root, R.id.minLimitText);
    this.periodType = requireView(root, R.id.periodType);
    this.sellCurrency = requireView(root, R.id.sellCurrency);
    this.submitArea = requireView(root, R.id.submitArea);
    this.submitInfo = requireView(root, R.id.submitInfo);
    this.total = requireView(root, R.id.total);
    this.weekDaySpinner = requireView(root, R.id.weekDaySpinner);
    this.buttonReserve = requireView(root, R.id.buttonReserve);
    this.submitButton = requireView(root, R.id.submitButton);
    // Registration follows all nineteen lookups. If minLimitText is missing, for example, the
    // exception names it and the root carries no binding for bind to reuse.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches the root's descendants, never the root itself, and returns null for a root that is
    // not a ViewGroup.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityCreateCryptoReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCryptoReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_crypto_reserve, parent, false);
    if (attachToParent) {
      // With attach true, parent must be non-null or addView throws. The inflater itself never
      // attaches, so the binding's root is always this layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCryptoReserveBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // The instanceof test also rejects a binding of another layout stored on the same view. In
    // that case a new binding is built rather than a wrong-typed one being returned.
    if (existing instanceof ActivityCreateCryptoReserveBinding) {
      return (ActivityCreateCryptoReserveBinding) existing;
    }
    return new ActivityCreateCryptoReserveBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setAmount(@Nullable String amount) {
    this.mAmount = amount;
  }

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public void setCurrencyId(@Nullable String currencyId) {
    this.mCurrencyId = currencyId;
  }

  @Nullable
  public String getCurrencyId() {
    return mCurrencyId;
  }

  public void setCurrencyName(@Nullable String currencyName) {
    this.mCurrencyName = currencyName;
  }

  @Nullable
  public String getCurrencyName() {
    return mCurrencyName;
  }

  public void setFee(@Nullable BigDecimal fee) {
    this.mFee = fee;
  }

  @Nullable
  public BigDecimal getFee() {
    return mFee;
  }

  public void setFlatFees(@Nullable FlatFeesResponse flatFees) {
    this.mFlatFees = flatFees;
  }

  @Nullable
  public FlatFeesResponse getFlatFees() {
    return mFlatFees;
  }

  public void setFrequency(int frequency) {
    // Stores the value without a rebind; executeBindings is empty, so the screen is unaffected.
    this.mFrequency = frequency;
  }

  public int getFrequency() {
    return mFrequency;
  }

  public void setFrequencyPosition(int frequencyPosition) {
    this.mFrequencyPosition = frequencyPosition;
  }

  public int getFrequencyPosition() {
    return mFrequencyPosition;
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
    // No variable id is accepted here, so the eight fields can only be set through their typed
    // setters.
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
    // Queues a rebind that reaches only the empty executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
