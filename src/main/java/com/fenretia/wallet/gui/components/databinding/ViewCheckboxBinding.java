/*
 * Wraps the view_checkbox layout and exposes its single CheckBox, found by id when the binding is
 * constructed. inflate creates the view tree and passes the root to bind, which reuses a binding
 * already tagged on that root or builds a new one. The constructor fails with a
 * NullPointerException naming the id if the CheckBox is absent. No data binding is done.
 */
package com.fenretia.wallet.gui.components.databinding;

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
import android.widget.CheckBox;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_checkbox.xml: the views the callers use, looked up by id.
 */
public class ViewCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  public ViewCheckboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The view with this id must be an android.widget.CheckBox or a subclass, since the unchecked
    // cast in requireView is only checked on this assignment.
    this.checkbox = requireView(root, R.id.checkbox);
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
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewCheckboxBinding) {
      // Reuse keeps one binding per root view, so repeated bind calls do not repeat the lookup.
      return (ViewCheckboxBinding) existing;
    }
    return new ViewCheckboxBinding(DataBindingUtil.getDefaultComponent(), view);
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
