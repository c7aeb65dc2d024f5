/*
 * Holds direct references to the fragment container, image description, stepper and button group
 * of the send-money status layout, each found once when the binding is built. inflate creates the
 * view tree and passes its root to bind, which returns the binding already stored on that root or
 * builds a new one. No layout variables are declared, so setVariable accepts nothing and a rebind
 * runs an empty executeBindings.
 */
package com.fenretia.wallet.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementsStepperView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_send_money_status.xml: the views the callers use, looked up by id.
 */
public class ActivitySendMoneyStatusBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final RequirementsStepperView stepper;

  @NonNull
  public final ButtonGroupView buttonGroup;

  /**
   * All four lookups run before the root is tagged, so a layout missing any of these ids throws
   * and leaves no binding stored on the view. The 0 given to super is the number of observed
   * fields, and none are declared.
   */
  public ActivitySendMoneyStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = requireView(root, R.id.fragmentContainer);
    this.imageDescription = requireView(root, R.id.imageDescription);
    this.stepper = requireView(root, R.id.stepper);
    this.buttonGroup = requireView(root, R.id.buttonGroup);
    // setRootTag stores this binding on the root, and that is what DataBindingUtil.getBinding
    // finds when bind is called again for the same view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches only below root by id. The generic result is not checked here, so a view of another
    // class under that id fails with ClassCastException at the field assignment.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivitySendMoneyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and the root is added by hand, so the returned view is
    // always the layout's own root. When attachToParent is true the parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_send_money_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyStatusBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivitySendMoneyStatusBinding) {
      return (ActivitySendMoneyStatusBinding) existing;
    }
    return new ActivitySendMoneyStatusBinding(DataBindingUtil.getDefaultComponent(), view);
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
