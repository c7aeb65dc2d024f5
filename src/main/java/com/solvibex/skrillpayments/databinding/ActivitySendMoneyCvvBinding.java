/*
 * Data-binding wrapper for the card CVV screen, exposing the card and expiry texts, two input
 * layouts, the CVV edit field and the continue button. The constructor resolves all six views and
 * stores the binding on the root. inflate and bind share one path through bind. A rebind request
 * produces no view updates because executeBindings is empty.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.google.android.material.textfield.TextInputLayout;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_send_money_cvv.xml: the views the callers use, looked up by id.
 */
public class ActivitySendMoneyCvvBinding extends ViewDataBinding {
  @NonNull
  public final TextView card;

  @NonNull
  public final TextInputLayout cardInfoLayout;

  @NonNull
  public final TextInputLayout cvvInputLayout;

  @NonNull
  public final EditText etCcvField;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final Button btnContinue;

  public ActivitySendMoneyCvvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.card = requireView(root, R.id.card);
    this.cardInfoLayout = requireView(root, R.id.cardInfoLayout);
    this.cvvInputLayout = requireView(root, R.id.cvvInputLayout);
    // Each lookup is independent: a layout that keeps cvvInputLayout but drops or renames
    // etCcvField still fails here, with etCcvField named in the exception.
    this.etCcvField = requireView(root, R.id.etCcvField);
    this.expiryDate = requireView(root, R.id.expiryDate);
    this.btnContinue = requireView(root, R.id.btnContinue);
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
  public static ActivitySendMoneyCvvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container generates LayoutParams for the root, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyCvvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_money_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyCvvBinding bind(@NonNull View view) {
    // A binding of another type on the same view is not reused; a new one is constructed, and its
    // setRootTag call replaces the stored binding.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivitySendMoneyCvvBinding) {
      return (ActivitySendMoneyCvvBinding) existing;
    }
    return new ActivitySendMoneyCvvBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change notification ever marks this binding
    // dirty.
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
