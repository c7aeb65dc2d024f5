/*
 * Binds the crypto alert creation layout through data binding. It holds nine required views: two
 * pairs of currency select and switcher views, price and rate inputs, a rate text and two buttons.
 * It also holds five variables: the base and quote currencies, the current and new rate, and the
 * presenter. The constructor looks the views up in declaration order and throws at the first
 * missing one, and bind reuses a binding already stored on the root. The variables are only
 * stored: executeBindings is empty and no setter requests a rebind, so setting them changes no
 * view.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_create_crypto_alert.xml: the views the callers use, looked up by id.
 */
public class ActivityCreateCryptoAlertBinding extends ViewDataBinding {
  @NonNull
  public final SelectView baseCurrencySelect;

  @NonNull
  public final ContentSwitcherView baseCurrencySpinner;

  @NonNull
  public final InputView priceInput;

  @NonNull
  public final SelectView quoteCurrencySelect;

  @NonNull
  public final ContentSwitcherView quoteCurrencySpinner;

  @NonNull
  public final EditText rateInput;

  @NonNull
  public final TextView rateText;

  /**
   * createButton is the platform Button from the import. submitButton below is the app's own
   * Button, named in full because the two simple names clash.
   */
  @NonNull
  public final Button createButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button submitButton;

  @Nullable
  protected String mBaseCurrency;

  /**
   * mCurrentRate is held as any Object, whereas mNewRate is a String. getCurrentRate returns it
   * unchanged, so callers must cast it themselves.
   */
  @Nullable
  protected Object mCurrentRate;

  @Nullable
  protected String mNewRate;

  @Nullable
  protected Object mPresenter;

  @Nullable
  protected String mQuoteCurrency;

  public ActivityCreateCryptoAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class that this binding observes no fields, which is why onFieldChange
    // can always answer false.
    super(bindingComponent, root, 0);
    this.baseCurrencySelect = requireView(root, R.id.baseCurrencySelect);
    this.baseCurrencySpinner = requireView(root, R.id.baseCurrencySpinner);
    this.priceInput = requireView(root, R.id.priceInput);
    this.quoteCurrencySelect = requireView(root, R.id.quoteCurrencySelect);
    this.quoteCurrencySpinner = requireView(root, R.id.quoteCurrencySpinner);
    this.rateInput = requireView(root, R.id.rateInput);
    this.rateText = requireView(root, R.id.rateText);
    this.createButton = requireView(root, R.id.createButton);
    // The lookups follow field order, so with both rateInput and submitButton absent the exception
    // names rateInput.
    this.submitButton = requireView(root, R.id.submitButton);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Each lookup searches only below the root. A root without children, or one that is not a
    // ViewGroup, fails at the first id.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityCreateCryptoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCryptoAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_crypto_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCryptoAlertBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityCreateCryptoAlertBinding) {
      return (ActivityCreateCryptoAlertBinding) existing;
    }
    return new ActivityCreateCryptoAlertBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setBaseCurrency(@Nullable String baseCurrency) {
    this.mBaseCurrency = baseCurrency;
  }

  @Nullable
  public String getBaseCurrency() {
    return mBaseCurrency;
  }

  public void setCurrentRate(@Nullable Object currentRate) {
    this.mCurrentRate = currentRate;
  }

  @Nullable
  public Object getCurrentRate() {
    return mCurrentRate;
  }

  public void setNewRate(@Nullable String newRate) {
    this.mNewRate = newRate;
  }

  @Nullable
  public String getNewRate() {
    return mNewRate;
  }

  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  public void setQuoteCurrency(@Nullable String quoteCurrency) {
    this.mQuoteCurrency = quoteCurrency;
  }

  @Nullable
  public String getQuoteCurrency() {
    return mQuoteCurrency;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells generic callers that no variable id is supported, so the typed setters
    // above are the only way to set the five fields.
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
    // Queues a rebind whose executeBindings does nothing; hasPendingBindings still reports false.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
