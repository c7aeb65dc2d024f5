/*
 * Binds the account login screen. The constructor looks up six views, registers itself on the root
 * view and requests a rebind. bind reuses a binding of this class already registered on the view,
 * or else builds one, and inflate creates the layout first. No variables are accepted, and
 * executeBindings applies nothing.
 */
package com.fenretia.wallet.activation.databinding;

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
import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_account_login.xml: the views the callers use, looked up by id.
 */
public class ActivityAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailDisplay;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final PinEntryView pinEntriesView;

  @NonNull
  public final SecureKeyboardView secureKeyboard;

  @NonNull
  public final Button button;

  /**
   * Plain Android Button, unlike button above, which is the wallet's own Button type.
   */
  @NonNull
  public final android.widget.Button forgotPinButton;

  public ActivityAccountLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The final 0 is the count of observed fields, which matches onFieldChange reacting to none.
    super(bindingComponent, root, 0);
    this.emailDisplay = requireView(root, R.id.emailDisplay);
    this.emailInput = requireView(root, R.id.emailInput);
    this.pinEntriesView = requireView(root, R.id.pinEntriesView);
    this.secureKeyboard = requireView(root, R.id.secureKeyboard);
    this.button = requireView(root, R.id.button);
    this.forgotPinButton = requireView(root, R.id.forgotPinButton);
    // Clears the plain tag, then setRootTag stores this binding on root. That stored binding is
    // what DataBindingUtil.getBinding reads in bind.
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
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View view) {
    // Returns the binding already set on view when it is of this class, so repeated calls give one
    // object. No binding, or one of another class, leads to a new one.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityAccountLoginBinding) {
      return (ActivityAccountLoginBinding) existing;
    }
    return new ActivityAccountLoginBinding(DataBindingUtil.getDefaultComponent(), view);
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
