/*
 * Inflates or wraps the layout for replacing a damaged prepaid card and exposes eleven views.
 * Among them are a fee CheckBox, two InputViews, two TextViews and two buttons of different
 * classes. bind() reuses a binding already stored on the root, or constructs one that resolves
 * every view by id and tags the root. The binding also holds a nullable PrepaidCardDeliveryAddress
 * through a plain setter and getter. Nothing in this class writes that address into a view, and
 * setVariable refuses every id, so the setter is the only way in.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;
import com.solvibex.skrillpayments.R;
import app.prepaidcard.PrepaidCardDeliveryAddress;

/**
 * Generated binding for activity_prepaid_card_replace_damaged.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardReplaceDamagedBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbReplacementFee;

  @NonNull
  public final DetailsListItemView detailsListItem;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final InputView firstInputView;

  @NonNull
  public final PrepaidCardConfigurableView prepaidCardView;

  @NonNull
  public final RoundedListView roundedListView;

  @NonNull
  public final InputView secondInputView;

  @NonNull
  public final TextView tvSkrillCardReplaceDamagedAddressLineTwo;

  @NonNull
  public final TextView tvSkrillCardReplaceDamagedCardHolderName;

  @NonNull
  public final Button btnConfirm;

  /**
   * Two Button classes are bound: btnConfirm uses the imported project Button and btnEditAddress
   * the platform android.widget.Button. The platform class is written out in full because the
   * simple name Button is already taken by the import.
   */
  @NonNull
  public final android.widget.Button btnEditAddress;

  /**
   * Holds whatever setDeliveryAddress last stored, and is null until then. Only getDeliveryAddress
   * reads it in this class.
   */
  @Nullable
  protected PrepaidCardDeliveryAddress mDeliveryAddress;

  public ActivityPrepaidCardReplaceDamagedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The eleven required views are looked up in order. Any missing id aborts construction with a
    // NullPointerException that names it.
    this.cbReplacementFee = requireView(root, R.id.cbReplacementFee);
    this.detailsListItem = requireView(root, R.id.detailsListItem);
    this.disclaimerView = requireView(root, R.id.disclaimerView);
    this.firstInputView = requireView(root, R.id.firstInputView);
    this.prepaidCardView = requireView(root, R.id.prepaidCardView);
    this.roundedListView = requireView(root, R.id.roundedListView);
    this.secondInputView = requireView(root, R.id.secondInputView);
    this.tvSkrillCardReplaceDamagedAddressLineTwo = requireView(root, R.id.tvSkrillCardReplaceDamagedAddressLineTwo);
    this.tvSkrillCardReplaceDamagedCardHolderName = requireView(root, R.id.tvSkrillCardReplaceDamagedCardHolderName);
    this.btnConfirm = requireView(root, R.id.btnConfirm);
    this.btnEditAddress = requireView(root, R.id.btnEditAddress);
    root.setTag(null);
    setRootTag(root);
    // invalidateAll only schedules a rebind. With executeBindings empty, mDeliveryAddress is not
    // applied to any view then either.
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
  public static ActivityPrepaidCardReplaceDamagedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardReplaceDamagedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_replace_damaged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardReplaceDamagedBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardReplaceDamagedBinding) {
      return (ActivityPrepaidCardReplaceDamagedBinding) existing;
    }
    return new ActivityPrepaidCardReplaceDamagedBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only stores the reference. It neither calls requestRebind nor touches any view, so the address
   * TextViews are not updated by this call.
   */
  public void setDeliveryAddress(@Nullable PrepaidCardDeliveryAddress deliveryAddress) {
    this.mDeliveryAddress = deliveryAddress;
  }

  @Nullable
  public PrepaidCardDeliveryAddress getDeliveryAddress() {
    return mDeliveryAddress;
  }

  /**
   * Returns false for every variableId, so deliveryAddress cannot be set through the generic
   * variable API, only through setDeliveryAddress.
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
