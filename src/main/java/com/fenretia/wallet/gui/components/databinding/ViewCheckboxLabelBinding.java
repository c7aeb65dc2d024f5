/*
 * Exposes the checkbox-with-label layout as three typed fields: a CheckboxView, a FrameLayout that
 * contains the info icon, and a LinksLabelView for the text. The constructor finds each view by id
 * in that order and stops with an exception at the first one missing. It then tags the root, so
 * bind can return this same instance later. inflate creates the tree and defers to bind.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.checkbox.CheckboxView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_checkbox_label.xml: the views the callers use, looked up by id.
 */
public class ViewCheckboxLabelBinding extends ViewDataBinding {
  @NonNull
  public final CheckboxView cbvCheckbox;

  @NonNull
  public final FrameLayout flInfoIconContainer;

  @NonNull
  public final LinksLabelView llvText;

  public ViewCheckboxLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cbvCheckbox = requireView(root, R.id.cbvCheckbox);
    // Only the FrameLayout itself is bound; any icon inside it gets no field of its own.
    this.flInfoIconContainer = requireView(root, R.id.flInfoIconContainer);
    this.llvText = requireView(root, R.id.llvText);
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
  public static ViewCheckboxLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than through the inflater; layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.view_checkbox_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxLabelBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewCheckboxLabelBinding) {
      return (ViewCheckboxLabelBinding) existing;
    }
    return new ViewCheckboxLabelBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the constructor passes 0), so there is never a change
    // to react to, and false is returned.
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
    // false, because executeBindings has no work to do.
    return false;
  }
}
