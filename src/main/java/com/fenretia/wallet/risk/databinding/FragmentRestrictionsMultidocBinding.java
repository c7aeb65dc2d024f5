/*
 * Wraps the fragment_restrictions_multidoc layout as a data-binding object with a SelectView and a
 * submit button. The constructor looks both up by id and throws on the first absent one. It then
 * records itself on the root, so bind on that view returns the same object. Setting variables is
 * not supported and executeBindings is empty, so the binding offers view access only.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_restrictions_multidoc.xml: the views the callers use, looked up by id.
 */
public class FragmentRestrictionsMultidocBinding extends ViewDataBinding {
  /**
   * A view of another class under id selector fails the unchecked cast in the constructor with
   * ClassCastException.
   */
  @NonNull
  public final com.fenretia.wallet.gui.legacycomponents.spinner.SelectView selector;

  @NonNull
  public final Button submitButton;

  public FragmentRestrictionsMultidocBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.selector = requireView(root, R.id.selector);
    // Looked up after selector, so it is named in the error only when selector was found.
    this.submitButton = requireView(root, R.id.submitButton);
    root.setTag(null);
    // setRootTag after clearing the tag lets DataBindingUtil.getBinding return this instance
    // later.
    setRootTag(root);
    // The requested rebind runs executeBindings, which is empty, so nothing changes in the views.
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
  public static FragmentRestrictionsMultidocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestrictionsMultidocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restrictions_multidoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestrictionsMultidocBinding bind(@NonNull View view) {
    // Returns the binding already tagged on this view if it is of this class, so repeated bind
    // calls share one instance.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentRestrictionsMultidocBinding) {
      return (FragmentRestrictionsMultidocBinding) existing;
    }
    return new FragmentRestrictionsMultidocBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Always false; there is no variable or observed field whose change could leave work pending.
    return false;
  }
}
