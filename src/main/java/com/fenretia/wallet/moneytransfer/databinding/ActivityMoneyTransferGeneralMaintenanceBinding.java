/*
 * Binds the general-maintenance layout without exposing any child view and carries a single
 * ImageWithDescription value. bind returns a binding already attached to the root or constructs
 * one that only tags the root. The value is held through setImageWithDescription and
 * getImageWithDescription. The binding hooks watch nothing and apply nothing.
 */
package com.fenretia.wallet.moneytransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import app.attestation.FormElement.ImageSection.ImageWithDescription;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_general_maintenance.xml: the layout root.
 */
public class ActivityMoneyTransferGeneralMaintenanceBinding extends ViewDataBinding {
  /**
   * Starts as null and changes only through setImageWithDescription; setVariable does not reach
   * it.
   */
  @Nullable
  protected ImageWithDescription mImageWithDescription;

  /**
   * No view lookups run, so construction cannot fail on a missing id; it only tags the root and
   * schedules a rebind.
   */
  public ActivityMoneyTransferGeneralMaintenanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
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
  public static ActivityMoneyTransferGeneralMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivityMoneyTransferGeneralMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_transfer_general_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reusing a binding already tagged on the view keeps whatever ImageWithDescription was set on it
   * earlier.
   */
  @NonNull
  public static ActivityMoneyTransferGeneralMaintenanceBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferGeneralMaintenanceBinding) {
      return (ActivityMoneyTransferGeneralMaintenanceBinding) existing;
    }
    return new ActivityMoneyTransferGeneralMaintenanceBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Stores the value, null included, without calling notifyPropertyChanged or requestRebind, so
   * only getImageWithDescription observes the change.
   */
  public void setImageWithDescription(@Nullable ImageWithDescription imageWithDescription) {
    this.mImageWithDescription = imageWithDescription;
  }

  /**
   * Returns the last value given to setImageWithDescription, or null if none was set.
   */
  @Nullable
  public ImageWithDescription getImageWithDescription() {
    return mImageWithDescription;
  }

  /**
   * Returns false for every id, so a generic variable set does not update mImageWithDescription.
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

  /**
   * Schedules a rebind, but executeBindings is empty, so the stored ImageWithDescription is never
   * applied by that pass.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
