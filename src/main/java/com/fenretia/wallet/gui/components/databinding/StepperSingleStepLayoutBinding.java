/*
 * Binds the stepper_single_step_layout view tree. The constructor finds the step circle image, the
 * label, the checkbox sub-label, the upper and lower connecting lines and the action button by id,
 * and keeps them in final fields. Callers get an instance through inflate or bind; inflate ends in
 * bind, which reuses a binding already stored on the root. Nothing is data-bound, so a rebind
 * request runs an empty executeBindings.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.checkbox.CheckboxLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for stepper_single_step_layout.xml: the views the callers use, looked up by id.
 */
public class StepperSingleStepLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStepperCircle;

  @NonNull
  public final CheckboxLabelView llvSubLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewUpperLine;

  @NonNull
  public final Button btnStepperAction;

  public StepperSingleStepLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in field order and stop at the first missing id, so a layout lacking several of
    // these views reports only the first.
    this.ivStepperCircle = requireView(root, R.id.ivStepperCircle);
    this.llvSubLabel = requireView(root, R.id.llvSubLabel);
    this.tvLabel = requireView(root, R.id.tvLabel);
    this.viewBottomLine = requireView(root, R.id.viewBottomLine);
    this.viewUpperLine = requireView(root, R.id.viewUpperLine);
    this.btnStepperAction = requireView(root, R.id.btnStepperAction);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // findChildViewById searches the root's descendants. Because the cast is unchecked, a view of
    // the wrong class throws a ClassCastException where the result is assigned, not here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      // getResourceName gives the full "package:id/name" form, such as "...:id/tvLabel", so the
      // message names the view the layout is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static StepperSingleStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperSingleStepLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params for the root from
    // that parent; when an attach is requested, it is done by hand below.
    View root = inflater.inflate(R.layout.stepper_single_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperSingleStepLayoutBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof StepperSingleStepLayoutBinding) {
      return (StepperSingleStepLayoutBinding) existing;
    }
    return new StepperSingleStepLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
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
