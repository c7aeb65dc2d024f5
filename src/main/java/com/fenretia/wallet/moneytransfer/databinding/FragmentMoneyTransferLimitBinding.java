/*
 * Wraps the limit layout in a data binding with three fields: a card disclaimer, a title text and
 * a titled progress bar. The inflate overloads build the tree and pass it to bind. bind reuses the
 * binding stored on the root, or otherwise constructs one. The constructor resolves the three ids
 * in order and throws on the first that is absent. It then tags the root with this binding. With
 * no variables or observed fields, every binding pass is empty.
 */
package com.fenretia.wallet.moneytransfer.databinding;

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
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_money_transfer_limit.xml: the views the callers use, looked up by id.
 */
public class FragmentMoneyTransferLimitBinding extends ViewDataBinding {
  @NonNull
  public final CardDisclaimerView disclaimerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TitledProgressBarView tpbProgress;

  public FragmentMoneyTransferLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.disclaimerView = requireView(root, R.id.disclaimerView);
    this.titleView = requireView(root, R.id.titleView);
    this.tpbProgress = requireView(root, R.id.tpbProgress);
    // This clears the plain tag. setRootTag then stores this binding on the root so that
    // DataBindingUtil.getBinding finds it in bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Only the root's descendants are searched, depth-first in child order, and the first match
    // wins. A root that is not a ViewGroup gives null.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentMoneyTransferLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyTransferLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false sets the root's layout params without adding
    // it. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_money_transfer_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyTransferLimitBinding bind(@NonNull View view) {
    // Repeated bind calls on the same root return the one stored instance.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentMoneyTransferLimitBinding) {
      return (FragmentMoneyTransferLimitBinding) existing;
    }
    return new FragmentMoneyTransferLimitBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Schedules a pass whose executeBindings is empty, and hasPendingBindings still reports false.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
