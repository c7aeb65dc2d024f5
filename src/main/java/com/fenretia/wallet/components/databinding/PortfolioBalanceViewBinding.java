/*
 * Binds portfolio_balance_view through the data binding runtime. It holds a title text view and
 * two PortfolioBalanceView children, chart and valueChange. The constructor resolves all three by
 * id and stores the binding on the root, so bind() on a view that was already bound returns the
 * existing object. There are no variables or expressions, so the rebind machinery has nothing to
 * compute.
 */
package com.fenretia.wallet.components.databinding;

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
import com.fenretia.wallet.components.card.PortfolioBalanceView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for portfolio_balance_view.xml: the views the callers use, looked up by id.
 */
public class PortfolioBalanceViewBinding extends ViewDataBinding {
  @NonNull
  public final PortfolioBalanceView chart;

  @NonNull
  public final TextView title;

  @NonNull
  public final PortfolioBalanceView valueChange;

  public PortfolioBalanceViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are registered, which is why onFieldChange never reports a change.
    super(bindingComponent, root, 0);
    this.chart = requireView(root, R.id.chart);
    this.title = requireView(root, R.id.title);
    this.valueChange = requireView(root, R.id.valueChange);
    root.setTag(null);
    // This must run after the lookups, so a view missing from the layout throws before any binding
    // is attached to the root.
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
  public static PortfolioBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioBalanceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portfolio_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioBalanceViewBinding bind(@NonNull View view) {
    // getBinding returns the binding attached by setRootTag. If an unrelated binding type is
    // attached, a new PortfolioBalanceViewBinding is built instead.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof PortfolioBalanceViewBinding) {
      return (PortfolioBalanceViewBinding) existing;
    }
    return new PortfolioBalanceViewBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  /**
   * requestRebind only schedules executeBindings, which is empty here, so nothing is redrawn from
   * data.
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
