/*
 * Binds the Multibanco payment details layout as a data binding over two RecyclerViews, a subtitle
 * TextView and two buttons, with no variables and no observed fields. inflate builds the tree and
 * passes it to bind, which returns the binding already attached to that view or else constructs
 * one. The constructor resolves all five views through requireView in field order, tags the root
 * with the new binding and requests a rebind whose executeBindings does no work.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_multibanco_payment_details.xml: the views the callers use, looked up by id.
 */
public class ActivityMultibancoPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondaryButton;

  public ActivityMultibancoPaymentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero tells the base class that this layout has no observable fields.
    super(bindingComponent, root, 0);
    // The first missing id throws before any later field is set. For example, a layout without
    // secondaryList fails there, and subtitle is never looked up.
    this.primaryList = requireView(root, R.id.primaryList);
    this.secondaryList = requireView(root, R.id.secondaryList);
    this.subtitle = requireView(root, R.id.subtitle);
    this.button = requireView(root, R.id.button);
    this.secondaryButton = requireView(root, R.id.secondaryButton);
    root.setTag(null);
    // setRootTag records this binding on the root, which lets bind return it again for the same
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The search covers root's descendants. The cast is unchecked, so a view of the wrong type
    // fails only at the assignment in the constructor.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityMultibancoPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultibancoPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the view being added. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_multibanco_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultibancoPaymentDetailsBinding bind(@NonNull View view) {
    // A view that already carries this binding gets the same instance back, so the five lookups
    // are not repeated.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMultibancoPaymentDetailsBinding) {
      return (ActivityMultibancoPaymentDetailsBinding) existing;
    }
    return new ActivityMultibancoPaymentDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id because the layout declares no variables.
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
    // Always false, because executeBindings has nothing to queue.
    return false;
  }
}
