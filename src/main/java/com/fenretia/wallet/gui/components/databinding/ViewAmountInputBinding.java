/*
 * Holds typed references to the views of the amount input layout: the container, the amount text
 * field, the currency icon and label, the drop-down icon and two helper texts. Construction
 * resolves each id once against the given root and then tags the root with the binding. inflate
 * builds that root, adds it to a parent if asked, and hands it to bind. The layout defines no
 * bound expressions, so the ViewDataBinding hooks are empty stubs.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Generated binding for view_amount_input.xml: the views the callers use, looked up by id.
 */
public class ViewAmountInputBinding extends ViewDataBinding {
  @NonNull
  public final View clContainer;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvHelperTextLeft;

  @NonNull
  public final TextView tvHelperTextRight;

  public ViewAmountInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.clContainer = requireView(root, R.id.clContainer);
    this.etAmount = requireView(root, R.id.etAmount);
    this.ivCurrency = requireView(root, R.id.ivCurrency);
    this.ivDropDown = requireView(root, R.id.ivDropDown);
    this.tvCurrency = requireView(root, R.id.tvCurrency);
    this.tvHelperTextLeft = requireView(root, R.id.tvHelperTextLeft);
    this.tvHelperTextRight = requireView(root, R.id.tvHelperTextRight);
    root.setTag(null);
    setRootTag(root);
    // invalidateAll only calls requestRebind, which schedules executeBindings; that method is
    // empty, so no view state is set.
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
  public static ViewAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout params, and
    // the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_amount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountInputBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewAmountInputBinding) {
      return (ViewAmountInputBinding) existing;
    }
    return new ViewAmountInputBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because the layout declares no variables.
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
