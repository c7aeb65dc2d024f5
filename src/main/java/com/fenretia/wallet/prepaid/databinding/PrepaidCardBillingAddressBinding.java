/*
 * Binds six views of prepaid_card_billing_address to final fields: four input views, a submit
 * button and a disclaimer view held as a plain View. inflate inflates the layout and passes its
 * root to bind. bind returns a binding already tagged on that view or constructs a new one, whose
 * constructor throws at the first id it cannot find. No variables or observed fields exist, so the
 * inherited rebind path applies nothing.
 */
package com.fenretia.wallet.prepaid.databinding;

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
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for prepaid_card_billing_address.xml: the views the callers use, looked up by id.
 */
public class PrepaidCardBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final View billingAddressDisclaimerTxt;

  @NonNull
  public final InputView billingAddressNeighborhood;

  @NonNull
  public final InputView billingAddressStreetName;

  @NonNull
  public final InputView billingAddressStreetNumber;

  @NonNull
  public final Button billingAddressSubmit;

  @NonNull
  public final InputView billingAddressZipCode;

  public PrepaidCardBillingAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The disclaimer is typed as View, so whatever class the layout uses for it passes; the other
    // five must match their declared classes or the assignment throws ClassCastException.
    this.billingAddressDisclaimerTxt = requireView(root, R.id.billingAddressDisclaimerTxt);
    this.billingAddressNeighborhood = requireView(root, R.id.billingAddressNeighborhood);
    this.billingAddressStreetName = requireView(root, R.id.billingAddressStreetName);
    this.billingAddressStreetNumber = requireView(root, R.id.billingAddressStreetNumber);
    this.billingAddressSubmit = requireView(root, R.id.billingAddressSubmit);
    this.billingAddressZipCode = requireView(root, R.id.billingAddressZipCode);
    // Tagging happens only after all six lookups pass, so bind never sees a binding whose
    // constructor threw.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Searches root's views for id and throws with the id's resource name when none is found. The
   * unchecked cast leaves any class mismatch to the caller's assignment.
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
  public static PrepaidCardBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.prepaid_card_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardBillingAddressBinding bind(@NonNull View view) {
    // A stored binding of another class is not reused; the one built here replaces it on the root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof PrepaidCardBillingAddressBinding) {
      return (PrepaidCardBillingAddressBinding) existing;
    }
    return new PrepaidCardBillingAddressBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * No variables are declared, so every id gets false.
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

  /**
   * The requested rebind runs an empty executeBindings and leaves the views as they are.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
