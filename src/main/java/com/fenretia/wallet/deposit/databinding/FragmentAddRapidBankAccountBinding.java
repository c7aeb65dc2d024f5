/*
 * Binds the bank-account form layout: a checkbox, four InputViews, an image, a TextView and a
 * Button. The constructor resolves each of them through requireView in declaration order, so the
 * first absent id stops construction with an exception naming it. After the lookups the root is
 * tagged with the binding and a rebind is requested, and bind hands back that tagged instance if
 * one is already there. The data-binding overrides declare no variables or observed fields.
 */
package com.fenretia.wallet.deposit.databinding;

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
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_add_rapid_bank_account.xml: the views the callers use, looked up by id.
 */
public class FragmentAddRapidBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InputView ivFirstBankField;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final TextView spnCountries;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final Button button;

  public FragmentAddRapidBankAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each lookup searches the whole subtree below root, so these views may sit at any depth, but
    // each id must resolve to a view of its field's type.
    this.checkbox = requireView(root, R.id.checkbox);
    this.fourthInput = requireView(root, R.id.fourthInput);
    this.image = requireView(root, R.id.image);
    this.ivFirstBankField = requireView(root, R.id.ivFirstBankField);
    this.secondInput = requireView(root, R.id.secondInput);
    this.spnCountries = requireView(root, R.id.spnCountries);
    this.thirdInput = requireView(root, R.id.thirdInput);
    this.button = requireView(root, R.id.button);
    // The root tag is reset before setRootTag, so the binding replaces whatever the inflated root
    // carried.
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
  public static FragmentAddRapidBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRapidBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_rapid_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRapidBankAccountBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentAddRapidBankAccountBinding) {
      return (FragmentAddRapidBankAccountBinding) existing;
    }
    // Built with the process-wide default component, which is null unless one was installed
    // through DataBindingUtil.
    return new FragmentAddRapidBankAccountBinding(DataBindingUtil.getDefaultComponent(), view);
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
