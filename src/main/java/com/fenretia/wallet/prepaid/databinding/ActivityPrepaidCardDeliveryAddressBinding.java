/*
 * Binds the delivery-address form, inflated from ppc_activity_delivery_address, exposing its
 * checkbox, country field, four input fields, footer, progress bar and save button as final
 * fields. The constructor resolves those ids through requireView, tags the root with itself and
 * requests a rebind. bind returns the tagged instance for a view already bound. The binding also
 * holds an address model and a presenter, set through typed setters. Neither value reaches the
 * views here, since executeBindings is empty and setVariable accepts no id.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import app.prepaidcard.PrepaidCardDeliveryAddress;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.moneytransfer.ui.view.MoneyTransferFieldView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for ppc_activity_delivery_address.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  public final TextView countryField;

  @NonNull
  public final InputView firstField;

  @NonNull
  public final MoneyTransferFieldView footer;

  @NonNull
  public final InputView fourthField;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final InputView secondField;

  @NonNull
  public final InputView thirdField;

  @NonNull
  public final Button saveButton;

  /**
   * Set only by setDeliveryAddressUiModel; null until then.
   */
  @Nullable
  protected PrepaidCardDeliveryAddress mDeliveryAddressUiModel;

  /**
   * Held as Object, so callers cast it back to the presenter type they set.
   */
  @Nullable
  protected Object mPresenter;

  /**
   * Resolves nine views in declaration order. The first absent one throws, leaving the rest
   * unresolved.
   */
  public ActivityPrepaidCardDeliveryAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.checkbox = requireView(root, R.id.checkbox);
    this.countryField = requireView(root, R.id.countryField);
    this.firstField = requireView(root, R.id.firstField);
    this.footer = requireView(root, R.id.footer);
    this.fourthField = requireView(root, R.id.fourthField);
    this.progress = requireView(root, R.id.progress);
    this.secondField = requireView(root, R.id.secondField);
    this.thirdField = requireView(root, R.id.thirdField);
    this.saveButton = requireView(root, R.id.saveButton);
    // Clearing and then setting the root tag links this binding to the view for bind.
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
  public static ActivityPrepaidCardDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; this resource is where the binding's views come
    // from.
    View root = inflater.inflate(R.layout.ppc_activity_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardDeliveryAddressBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardDeliveryAddressBinding) {
      return (ActivityPrepaidCardDeliveryAddressBinding) existing;
    }
    return new ActivityPrepaidCardDeliveryAddressBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Assigns the field only; no rebind is requested and no view is updated.
   */
  public void setDeliveryAddressUiModel(@Nullable PrepaidCardDeliveryAddress deliveryAddressUiModel) {
    this.mDeliveryAddressUiModel = deliveryAddressUiModel;
  }

  @Nullable
  public PrepaidCardDeliveryAddress getDeliveryAddressUiModel() {
    return mDeliveryAddressUiModel;
  }

  /**
   * Like the model setter, it stores the value and returns.
   */
  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the model and presenter can be set only through their own
    // setters, not through the generic variable API.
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
