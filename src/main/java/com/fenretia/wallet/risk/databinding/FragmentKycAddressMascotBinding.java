/*
 * Wraps the fragment_kyc_address_mascot layout as a data-binding object holding a nested label
 * binding, an icon and two buttons. The constructor resolves each by id, stopping at the first one
 * missing. It then tags the root, so a later bind on the same view returns this instance. With no
 * variables and an empty executeBindings, the binding only offers view access, and the rebind from
 * invalidateAll changes nothing.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import app.viewbinding2.LabelBinding;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_kyc_address_mascot.xml: the views the callers use, looked up by id.
 */
public class FragmentKycAddressMascotBinding extends ViewDataBinding {
  @NonNull
  public final LabelBinding label;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  public FragmentKycAddressMascotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The view with id label is found first and then handed to LabelBinding.bind, whose result
    // becomes the field's value.
    this.label = LabelBinding.bind(requireView(root, R.id.label));
    this.rightIcon = requireView(root, R.id.rightIcon);
    // Both buttons are the imported core-components Button class; a platform Button under these
    // ids fails the unchecked cast at this assignment.
    this.primaryButton = requireView(root, R.id.primaryButton);
    this.secondaryButton = requireView(root, R.id.secondaryButton);
    // The tag is cleared so setRootTag can record this binding on the root for
    // DataBindingUtil.getBinding.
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
  public static FragmentKycAddressMascotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycAddressMascotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_kyc_address_mascot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycAddressMascotBinding bind(@NonNull View view) {
    // Reuses a binding already stored on this view, so the constructor's lookups run once per
    // root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentKycAddressMascotBinding) {
      return (FragmentKycAddressMascotBinding) existing;
    }
    return new FragmentKycAddressMascotBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Always false, because executeBindings has nothing to apply.
    return false;
  }
}
