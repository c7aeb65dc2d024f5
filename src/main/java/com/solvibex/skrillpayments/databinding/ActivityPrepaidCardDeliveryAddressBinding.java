/*
 * Wraps the prepaid card delivery address form: five address edit texts, five views under ti ids
 * of several component types, and change-country and confirm buttons, each resolved by id once,
 * plus a nullable PrepaidCardDeliveryAddress and a presenter held as Object. bind returns the
 * binding already recorded on the root or constructs one; construction throws NullPointerException
 * naming the first missing id, in field order. Setters only store their values and getters return
 * them, so the form's text is read and written through the public view fields.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.listitem.PhoneLineListItemView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;
import com.solvibex.skrillpayments.R;
import app.prepaidcard.PrepaidCardDeliveryAddress;

/**
 * Generated binding for activity_prepaid_card_delivery_address.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddressLineOne;

  @NonNull
  public final EditText etAddressLineTwo;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etPostCode;

  /**
   * The ti fields carry whatever component class the layout places under each id; a mismatch with
   * the declared type fails with ClassCastException during construction.
   */
  @NonNull
  public final PhoneLineListItemView tiAddressLineOne;

  @NonNull
  public final TwoWaySkeletonView tiAddressLineTwo;

  /**
   * This Button is the imported component class, not the platform widget; the two platform buttons
   * below are written with their full name to tell the types apart.
   */
  @NonNull
  public final Button tiCity;

  @NonNull
  public final RedirectionSelectView tiPostcode;

  @NonNull
  public final View tiState;

  @NonNull
  public final android.widget.Button btnChangeCountry;

  @NonNull
  public final android.widget.Button btnConfirm;

  @Nullable
  protected PrepaidCardDeliveryAddress mDeliveryAddress;

  /**
   * Typed as Object, so getPresenter's result must be cast by callers.
   */
  @Nullable
  protected Object mPresenter;

  public ActivityPrepaidCardDeliveryAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Twelve lookups run in order and none is optional: a root lacking only tiState fails after
    // the nine lookups before it succeed, and the two buttons are never searched.
    this.etAddressLineOne = requireView(root, R.id.etAddressLineOne);
    this.etAddressLineTwo = requireView(root, R.id.etAddressLineTwo);
    this.etCity = requireView(root, R.id.etCity);
    this.etCountry = requireView(root, R.id.etCountry);
    this.etPostCode = requireView(root, R.id.etPostCode);
    this.tiAddressLineOne = requireView(root, R.id.tiAddressLineOne);
    this.tiAddressLineTwo = requireView(root, R.id.tiAddressLineTwo);
    this.tiCity = requireView(root, R.id.tiCity);
    this.tiPostcode = requireView(root, R.id.tiPostcode);
    this.tiState = requireView(root, R.id.tiState);
    this.btnChangeCountry = requireView(root, R.id.btnChangeCountry);
    this.btnConfirm = requireView(root, R.id.btnConfirm);
    root.setTag(null);
    // From here DataBindingUtil.getBinding on the root returns this instance, so bind on it reuses
    // this object with its stored address and presenter.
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
    View root = inflater.inflate(R.layout.activity_prepaid_card_delivery_address, parent, false);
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
   * Null is allowed; the value is only kept for getDeliveryAddress and is not copied into the edit
   * texts by this class.
   */
  public void setDeliveryAddress(@Nullable PrepaidCardDeliveryAddress deliveryAddress) {
    this.mDeliveryAddress = deliveryAddress;
  }

  @Nullable
  public PrepaidCardDeliveryAddress getDeliveryAddress() {
    return mDeliveryAddress;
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
