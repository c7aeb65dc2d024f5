/*
 * Gives screen code typed references to three text views, named for country, currency and state,
 * and a continue button, each found by id once when the binding is built. inflate creates the view
 * tree and passes its root to bind. bind returns any instance of this class already stored on that
 * view, so repeated calls share one binding. The constructor finds all four views before tagging
 * the root, so a layout missing any of them fails before it can be reused. No variables or
 * observable fields are bound, so a rebind changes no view.
 */
package com.solvibex.skrillpayments.databinding;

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
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_lite_account_country_and_currency.xml: the views the callers use, looked up by id.
 */
public class FragmentLiteAccountCountryAndCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView spnCountry;

  @NonNull
  public final TextView spnCurrency;

  @NonNull
  public final TextView spnState;

  @NonNull
  public final Button btnContinue;

  public FragmentLiteAccountCountryAndCurrencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 0 tells the base class there are no observable local fields to watch, which matches
    // onFieldChange returning false for every change.
    super(bindingComponent, root, 0);
    this.spnCountry = requireView(root, R.id.spnCountry);
    this.spnCurrency = requireView(root, R.id.spnCurrency);
    this.spnState = requireView(root, R.id.spnState);
    this.btnContinue = requireView(root, R.id.btnContinue);
    // Drops any plain tag the layout set on the root. setRootTag then stores this binding there,
    // and that stored binding is what DataBindingUtil.getBinding reads back in bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // A null result means the inflated layout has no descendant with this id. The message then
    // gives the id's resource name in package:id/name form, so the missing view can be found in
    // the layout.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentLiteAccountCountryAndCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteAccountCountryAndCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while still returning
    // the layout's own root. The root is added to parent afterwards only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.fragment_lite_account_country_and_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteAccountCountryAndCurrencyBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentLiteAccountCountryAndCurrencyBinding) {
      return (FragmentLiteAccountCountryAndCurrencyBinding) existing;
    }
    return new FragmentLiteAccountCountryAndCurrencyBinding(DataBindingUtil.getDefaultComponent(), view);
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
