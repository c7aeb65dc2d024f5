/*
 * Binds the account-locked layout through data binding with no variables. The constructor looks up
 * six required views, then registers itself on the root so that bind can hand back the same
 * instance when called again for the same view. executeBindings does nothing and setVariable
 * accepts nothing, so the binding only gives typed access to the views.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_account_locked.xml: the views the callers use, looked up by id.
 */
public class ActivityAccountLockedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMascot;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final Button btnText;

  public ActivityAccountLockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observable local fields; with none tracked, onFieldChange always
    // reports no change.
    super(bindingComponent, root, 0);
    this.ivMascot = requireView(root, R.id.ivMascot);
    this.tvBalance = requireView(root, R.id.tvBalance);
    this.tvTitle = requireView(root, R.id.tvTitle);
    this.btnPrimary = requireView(root, R.id.btnPrimary);
    this.btnSecondary = requireView(root, R.id.btnSecondary);
    this.btnText = requireView(root, R.id.btnText);
    // The tag handling comes after every lookup, so a missing view throws before the binding is
    // registered on the root, and bind never finds a half-built one.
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
  public static ActivityAccountLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLockedBinding bind(@NonNull View view) {
    // Returns the binding already registered on this view, so repeated bind calls share one
    // instance. The public constructor skips this check.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityAccountLockedBinding) {
      return (ActivityAccountLockedBinding) existing;
    }
    return new ActivityAccountLockedBinding(DataBindingUtil.getDefaultComponent(), view);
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
