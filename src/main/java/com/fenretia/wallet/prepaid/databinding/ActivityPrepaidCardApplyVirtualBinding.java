/*
 * Binds the virtual-card application layout through the data binding runtime and exposes its nine
 * views as final fields. The constructor resolves them through requireView in declaration order.
 * It then tags the root so a later bind on the same view returns this instance. No variables or
 * observed fields are declared, so after construction the binding only hands out views.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_apply_virtual.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardApplyVirtualBinding extends ViewDataBinding {
  /**
   * Card preview view from the prepaid ui package.
   */
  @NonNull
  public final PrepaidCardConfigurableView cardView;

  @NonNull
  public final CheckboxLabelView checkboxFirst;

  @NonNull
  public final CheckboxLabelView checkboxSecond;

  @NonNull
  public final DisclaimerView disclaimer;

  /**
   * firstDetails and secondDetails share one type and differ only by id, as do the paired checkbox
   * and input fields.
   */
  @NonNull
  public final DetailsListItemView firstDetails;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final DetailsListItemView secondDetails;

  @NonNull
  public final InputView secondInput;

  /**
   * The app's Button from corecomponents, not android.widget.Button.
   */
  @NonNull
  public final Button button;

  public ActivityPrepaidCardApplyVirtualBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cardView = requireView(root, R.id.cardView);
    this.checkboxFirst = requireView(root, R.id.checkboxFirst);
    this.checkboxSecond = requireView(root, R.id.checkboxSecond);
    this.disclaimer = requireView(root, R.id.disclaimer);
    this.firstDetails = requireView(root, R.id.firstDetails);
    this.firstInput = requireView(root, R.id.firstInput);
    this.secondDetails = requireView(root, R.id.secondDetails);
    this.secondInput = requireView(root, R.id.secondInput);
    this.button = requireView(root, R.id.button);
    // The order matters: the root tag is cleared and then set to this binding, and bind relies on
    // that tag to find it again.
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
  public static ActivityPrepaidCardApplyVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardApplyVirtualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true the root is added to parent afterwards, which
    // then must not be null.
    View root = inflater.inflate(R.layout.activity_prepaid_card_apply_virtual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardApplyVirtualBinding bind(@NonNull View view) {
    // Reuse check against the tag written by setRootTag in the constructor.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardApplyVirtualBinding) {
      return (ActivityPrepaidCardApplyVirtualBinding) existing;
    }
    return new ActivityPrepaidCardApplyVirtualBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Schedules a rebind; executeBindings is empty here, so nothing in the views changes.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, as no binding expression can be pending.
    return false;
  }
}
