/*
 * Holds the views of the security-token screen, one input view and three buttons, as fields found
 * when the binding is built. Inflation goes through bind, which returns a binding already tagged
 * on the root or builds a new one. Construction throws a NullPointerException naming the first id
 * it cannot find. No variables are declared, so the rebinding hooks are no-ops.
 */
package com.fenretia.wallet.activation.databinding;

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
import com.fenretia.wallet.components.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_security_token.xml: the views the callers use, looked up by id.
 */
public class ActivitySecurityTokenBinding extends ViewDataBinding {
  @NonNull
  public final InputView input;

  @NonNull
  public final Button securityTokenEditText;

  @NonNull
  public final Button button;

  @NonNull
  public final Button okButton;

  public ActivitySecurityTokenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observable fields, none here, so the base class registers no
    // listeners.
    super(bindingComponent, root, 0);
    this.input = requireView(root, R.id.input);
    this.securityTokenEditText = requireView(root, R.id.securityTokenEditText);
    this.button = requireView(root, R.id.button);
    this.okButton = requireView(root, R.id.okButton);
    // Replaces the root's tag with this binding via setRootTag, so a later bind on the same root
    // finds and returns it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The lookup is unchecked: the caller's field type decides T, so a view of another class would
    // fail at the assignment, not here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Resolves the id to its full resource name for the exception message.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivitySecurityTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params; it is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityTokenBinding bind(@NonNull View view) {
    // Reuse comes first, so constructing a second binding over a root already bound is avoided.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivitySecurityTokenBinding) {
      return (ActivitySecurityTokenBinding) existing;
    }
    return new ActivitySecurityTokenBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Requests a rebind that finds nothing to do, since executeBindings is empty.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
