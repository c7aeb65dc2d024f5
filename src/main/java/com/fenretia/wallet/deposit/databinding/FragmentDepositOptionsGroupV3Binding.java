/*
 * Binds the deposit-options group layout: an error-state view, a loading state wrapped in its own
 * binding, and two RecyclerViews. The constructor finds them through requireView in that order and
 * tags the root so bind can hand back the same instance later. It then requests a rebind that has
 * nothing to execute. No variables or observed fields are declared.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_deposit_options_group_v3.xml: the views the callers use, looked up by id.
 */
public class FragmentDepositOptionsGroupV3Binding extends ViewDataBinding {
  @NonNull
  public final View errorState;

  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView rvDepositOptionsGroupsList;

  @NonNull
  public final RecyclerView rvInfoCards;

  public FragmentDepositOptionsGroupV3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // errorState is typed as plain View, so any view type under that id is accepted.
    this.errorState = requireView(root, R.id.errorState);
    // loadingState is an included layout: its root must exist before LoadingStateBinding.bind can
    // resolve the views inside it.
    this.loadingState = LoadingStateBinding.bind(requireView(root, R.id.loadingState));
    this.rvDepositOptionsGroupsList = requireView(root, R.id.rvDepositOptionsGroupsList);
    this.rvInfoCards = requireView(root, R.id.rvInfoCards);
    // Resetting the tag and then calling setRootTag stores this binding on the root for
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
  public static FragmentDepositOptionsGroupV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositOptionsGroupV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_options_group_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositOptionsGroupV3Binding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentDepositOptionsGroupV3Binding) {
      return (FragmentDepositOptionsGroupV3Binding) existing;
    }
    // A view with no binding, or with a binding of another class, gets a new binding built with
    // the default component.
    return new FragmentDepositOptionsGroupV3Binding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells callers of setVariable that no variable with that id exists in this
    // layout.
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
