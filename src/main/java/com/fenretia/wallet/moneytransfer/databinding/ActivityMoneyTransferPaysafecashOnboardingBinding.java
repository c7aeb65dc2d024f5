/*
 * Gives the Paysafecash onboarding screen typed access to an ImageWithDescriptionView and two
 * buttons. inflate loads the layout and calls bind, which returns the binding already tagged on
 * the root or constructs a new one. The constructor finds all three ids before tagging the root.
 * No variables or observed fields exist, so the binding never writes to its views.
 */
package com.fenretia.wallet.moneytransfer.databinding;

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
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_paysafecash_onboarding.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferPaysafecashOnboardingBinding extends ViewDataBinding {
  /**
   * Holds the view found by id imageWithDescription; this binding sets nothing on it.
   */
  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final Button button;

  @NonNull
  public final Button confirmButton;

  /**
   * The three lookups run in field order, and one missing id aborts construction with the later
   * ids unsearched.
   */
  public ActivityMoneyTransferPaysafecashOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.imageWithDescription = requireView(root, R.id.imageWithDescription);
    this.button = requireView(root, R.id.button);
    this.confirmButton = requireView(root, R.id.confirmButton);
    // After the plain tag is cleared, setRootTag stores this binding on the root, which is what
    // lets bind return it on a later call.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Searches the root's children for id and casts the result to the expected type. If none is
   * found, it throws NullPointerException with a message ending in the resource name from
   * getResourceName.
   */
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
  public static ActivityMoneyTransferPaysafecashOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root, not parent, is what bind receives, because inflation uses attachToRoot false.
   * Attaching with attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityMoneyTransferPaysafecashOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_transfer_paysafecash_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the existing instance for an already bound root and otherwise builds one with the
   * default component.
   */
  @NonNull
  public static ActivityMoneyTransferPaysafecashOnboardingBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferPaysafecashOnboardingBinding) {
      return (ActivityMoneyTransferPaysafecashOnboardingBinding) existing;
    }
    return new ActivityMoneyTransferPaysafecashOnboardingBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Every variable id is refused, so this always reports false.
   */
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

  /**
   * Always false, even after invalidateAll, because there is never binding work pending.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
