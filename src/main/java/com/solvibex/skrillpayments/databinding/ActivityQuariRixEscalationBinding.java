/*
 * Binds the escalation layout and gives callers its questions container, vertical stepper and
 * continue button. The constructor resolves the three views in field order through requireView, so
 * a layout without one of them fails at construction and names the first absent id. bind returns a
 * binding of this type already stored on the view, or builds a new one. There is no view-model
 * field, and every generic binding hook does nothing.
 */
package com.solvibex.skrillpayments.databinding;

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
import com.fenretia.wallet.components.stepper.VerticalStepperView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_i_dology_escalation.xml: the views the callers use, looked up by id.
 */
public class ActivityQuariRixEscalationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout questionsContainer;

  @NonNull
  public final VerticalStepperView verticalStepper;

  @NonNull
  public final Button btnContinue;

  public ActivityQuariRixEscalationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.questionsContainer = requireView(root, R.id.questionsContainer);
    this.verticalStepper = requireView(root, R.id.verticalStepper);
    this.btnContinue = requireView(root, R.id.btnContinue);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Looks the id up under the root. On null it throws NullPointerException with the id's full
    // resource name (package, type and entry), so the message identifies the view rather than a
    // bare integer.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityQuariRixEscalationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuariRixEscalationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_i_dology_escalation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuariRixEscalationBinding bind(@NonNull View view) {
    // Reusing the stored binding means repeated bind calls on one view share one instance, and the
    // constructor's lookups run only once for that view.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityQuariRixEscalationBinding) {
      return (ActivityQuariRixEscalationBinding) existing;
    }
    return new ActivityQuariRixEscalationBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is refused with false and nothing is stored.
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
