/*
 * Binds a preview layout with a progress bar, two labels, a terms text and a confirm button. It
 * carries four variable slots: an untyped actions object, an exchange rate, a preview response and
 * a fee-included flag. The constructor resolves each child and throws before the root is tagged if
 * any is missing. bind then returns that stored binding for the same root on later calls. The
 * setters only store values, because executeBindings applies nothing.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse;
import com.fenretia.wallet.transactions.data.network.model.ExchangeRate;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_exchange_preview.xml: the views the callers use, looked up by id.
 */
public class ActivityExchangePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView receiveLabel;

  @NonNull
  public final TextView spendLabel;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final Button confirmButton;

  /**
   * Typed as Object, so callers must cast what getActions returns.
   */
  @Nullable
  protected Object mActions;

  @Nullable
  protected ExchangeRate mExchangeRate;

  /**
   * A primitive, so it starts as false rather than null, unlike the other slots.
   */
  protected boolean mFeeIncluded;

  @Nullable
  protected ExchangePreviewResponse mPreview;

  public ActivityExchangePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // These lookups precede setRootTag, so a missing view throws before the root carries this
    // binding, and bind cannot later return a partly built instance.
    this.progressBar = requireView(root, R.id.progressBar);
    this.receiveLabel = requireView(root, R.id.receiveLabel);
    this.spendLabel = requireView(root, R.id.spendLabel);
    this.termsText = requireView(root, R.id.termsText);
    this.confirmButton = requireView(root, R.id.confirmButton);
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
  public static ActivityExchangePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangePreviewBinding bind(@NonNull View view) {
    // Reusing the stored binding preserves the preview, rate and flag already set on this root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityExchangePreviewBinding) {
      return (ActivityExchangePreviewBinding) existing;
    }
    return new ActivityExchangePreviewBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setActions(@Nullable Object actions) {
    this.mActions = actions;
  }

  @Nullable
  public Object getActions() {
    return mActions;
  }

  public void setExchangeRate(@Nullable ExchangeRate exchangeRate) {
    this.mExchangeRate = exchangeRate;
  }

  @Nullable
  public ExchangeRate getExchangeRate() {
    return mExchangeRate;
  }

  /**
   * Only stores the flag. A false value cannot be told apart from this setter never having been
   * called.
   */
  public void setFeeIncluded(boolean feeIncluded) {
    this.mFeeIncluded = feeIncluded;
  }

  public boolean getFeeIncluded() {
    return mFeeIncluded;
  }

  public void setPreview(@Nullable ExchangePreviewResponse preview) {
    this.mPreview = preview;
  }

  @Nullable
  public ExchangePreviewResponse getPreview() {
    return mPreview;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // false tells the caller that no variable id is handled; values go only through the typed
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
    // requestRebind schedules executeBindings, which is empty here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because executeBindings has nothing to apply.
    return false;
  }
}
