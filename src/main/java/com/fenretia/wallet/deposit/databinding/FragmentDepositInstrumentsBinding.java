/*
 * Binds the deposit-instruments layout: a label, a RecyclerView, a TwoWaySkeletonView, a Button
 * and a LinearLayout. The constructor runs one requireView lookup per field, and any missing id
 * aborts with that id's resource name. The root is then tagged so bind can return the same binding
 * for that view, and a rebind is requested even though executeBindings has nothing to apply.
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
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_deposit_instruments.xml: the views the callers use, looked up by id.
 */
public class FragmentDepositInstrumentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout llButtonContainer;

  public FragmentDepositInstrumentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 0 registers no observable fields, so no observed field can report a change.
    super(bindingComponent, root, 0);
    // Lookups run top to bottom; if label is absent, the exception fires before recyclerView or
    // any later view is searched.
    this.label = requireView(root, R.id.label);
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.skeletonView = requireView(root, R.id.skeletonView);
    this.button = requireView(root, R.id.button);
    // llButtonContainer is located from the root like the others, not from button, so neither
    // lookup depends on where the other view sits.
    this.llButtonContainer = requireView(root, R.id.llButtonContainer);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // findChildViewById returns null rather than throwing when the id is absent, which lets the
    // check below build the message.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentDepositInstrumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositInstrumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_instruments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositInstrumentsBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentDepositInstrumentsBinding) {
      return (FragmentDepositInstrumentsBinding) existing;
    }
    return new FragmentDepositInstrumentsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no declared variables, every variableId is reported as unhandled.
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
