/*
 * Wraps a layout with amount and merchant text views and a dashboard button in a data binding
 * object rather than a plain view binding. bind reuses a binding of this class already attached to
 * the view. Otherwise the constructor resolves each view through requireView and registers itself
 * on the root. A PendingOobAuthUiModel is stored in a field with a getter and setter, but
 * executeBindings is empty, so storing one changes no view.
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
import app.prepaidcard.PendingOobAuthUiModel;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_3ds_accepted.xml: the views the callers use, looked up by id.
 */
public class PrepaidCard3dsAcceptedBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final Button goToDashboardButton;

  @Nullable
  protected PendingOobAuthUiModel mPendingOobAuth;

  public PrepaidCard3dsAcceptedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class this binding observes no fields, which is why onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0);
    this.amountTextView = requireView(root, R.id.amountTextView);
    this.merchantNameTextView = requireView(root, R.id.merchantNameTextView);
    this.goToDashboardButton = requireView(root, R.id.goToDashboardButton);
    // Clears any old tag before setRootTag stores this binding on the root. That stored record is
    // what lets DataBindingUtil.getBinding in bind find it on a later call.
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
  public static PrepaidCard3dsAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCard3dsAcceptedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_3ds_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCard3dsAcceptedBinding bind(@NonNull View view) {
    // Returns the same instance for a root bound before, so repeated bind calls build no new
    // objects. A binding of another class on the view leads to a new instance that retags the
    // root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof PrepaidCard3dsAcceptedBinding) {
      return (PrepaidCard3dsAcceptedBinding) existing;
    }
    return new PrepaidCard3dsAcceptedBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPendingOobAuth(@Nullable PendingOobAuthUiModel pendingOobAuth) {
    this.mPendingOobAuth = pendingOobAuth;
  }

  @Nullable
  public PendingOobAuthUiModel getPendingOobAuth() {
    return mPendingOobAuth;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Recognizes no variable id, so mPendingOobAuth can be set only through setPendingOobAuth.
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
