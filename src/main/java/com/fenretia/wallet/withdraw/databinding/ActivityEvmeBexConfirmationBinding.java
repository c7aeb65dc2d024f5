/*
 * Binds the activity_crypto_withdraw_confirmation layout, whose name differs from the class name,
 * to an included toolbar and fifteen views: seven detail rows for address, exchange rate, fee,
 * network, processing time, receive amount and total, plus a consent checkbox, disclaimer, info
 * icon, title header, details view and three buttons. Besides view references it holds three
 * variables, the data, the presenter and a slip id, reachable only through their typed setters.
 * bind reuses a binding already stored on the view, and a missing view throws a
 * NullPointerException naming its id.
 */
package com.fenretia.wallet.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import app.form.EvmeBexConfiguration;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.withdraw.ui.confirmation.crypto.EvmeBexConfirmationPresenter;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_withdraw_confirmation.xml: the views the callers use, looked up by id.
 */
public class ActivityEvmeBexConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final DetailsListItemView addressRow;

  @NonNull
  public final CheckBox checkboxConsent;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final DetailsListItemView exchangeRateRow;

  @NonNull
  public final DetailsListItemView feeRow;

  @NonNull
  public final ImageView ivRateFeeInfo;

  @NonNull
  public final DetailsListItemView networkRow;

  @NonNull
  public final DetailsListItemView processingTimeRow;

  @NonNull
  public final DetailsListItemView receiveAmountRow;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final DetailsListItemView totalAmountRow;

  @NonNull
  public final View viewDetails;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  /**
   * btnWithdraw is the platform Button imported above, so the component-library Button for
   * cancelButton has to be written with its full name.
   */
  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button cancelButton;

  /**
   * mData, mPresenter and mSlipId are plain holders: their setters store the value without
   * notifying or requesting a rebind, and executeBindings does nothing with them.
   */
  @Nullable
  protected EvmeBexConfiguration mData;

  @Nullable
  protected EvmeBexConfirmationPresenter mPresenter;

  /**
   * A boxed Long, so the slip id can be left null.
   */
  @Nullable
  protected Long mSlipId;

  public ActivityEvmeBexConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields are registered, in line with onFieldChange that never reports a change.
    super(bindingComponent, root, 0);
    // This layout's toolbar id is toolbarLayout rather than toolbar, and it is wrapped in its own
    // binding.
    this.toolbarLayout = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbarLayout));
    this.addressRow = requireView(root, R.id.addressRow);
    this.checkboxConsent = requireView(root, R.id.checkboxConsent);
    this.disclaimer = requireView(root, R.id.disclaimer);
    this.exchangeRateRow = requireView(root, R.id.exchangeRateRow);
    this.feeRow = requireView(root, R.id.feeRow);
    this.ivRateFeeInfo = requireView(root, R.id.ivRateFeeInfo);
    this.networkRow = requireView(root, R.id.networkRow);
    this.processingTimeRow = requireView(root, R.id.processingTimeRow);
    this.receiveAmountRow = requireView(root, R.id.receiveAmountRow);
    this.titleHeader = requireView(root, R.id.titleHeader);
    this.totalAmountRow = requireView(root, R.id.totalAmountRow);
    // viewDetails is typed only as View, so any view class under that id is accepted.
    this.viewDetails = requireView(root, R.id.viewDetails);
    this.acknowledgeButton = requireView(root, R.id.acknowledgeButton);
    this.btnWithdraw = requireView(root, R.id.btnWithdraw);
    this.cancelButton = requireView(root, R.id.cancelButton);
    // Clears the root's plain tag, then setRootTag stores this binding so a later bind on the same
    // view returns it.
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
  public static ActivityEvmeBexConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvmeBexConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; a true attachToParent requires a non-null parent because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_crypto_withdraw_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvmeBexConfirmationBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityEvmeBexConfirmationBinding) {
      return (ActivityEvmeBexConfirmationBinding) existing;
    }
    return new ActivityEvmeBexConfirmationBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Storing the data touches no view here; since setVariable refuses every id, these setters are
   * the only way to set the three variables.
   */
  public void setData(@Nullable EvmeBexConfiguration data) {
    this.mData = data;
  }

  @Nullable
  public EvmeBexConfiguration getData() {
    return mData;
  }

  public void setPresenter(@Nullable EvmeBexConfirmationPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public EvmeBexConfirmationPresenter getPresenter() {
    return mPresenter;
  }

  public void setSlipId(@Nullable Long slipId) {
    this.mSlipId = slipId;
  }

  @Nullable
  public Long getSlipId() {
    return mSlipId;
  }

  /**
   * Variables cannot be set by id, so generic code calling setVariable gets false for data,
   * presenter and slip id alike.
   */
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
    // The rebind requested here reaches the empty executeBindings, so the three variables never
    // reach the views through this class.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
