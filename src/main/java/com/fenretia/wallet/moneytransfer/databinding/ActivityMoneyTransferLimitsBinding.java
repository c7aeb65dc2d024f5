/*
 * Gives the limits screen typed access to two ViewPager2 views and a tabbed toolbar section. The
 * toolbar section is kept as its included layout's binding. inflate passes the new root to bind,
 * which reuses an attached binding or constructs one. The constructor finds the three ids in
 * order, then tags the root. The binding holds no variables, so it only exposes views.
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
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.gui.components.databinding.ToolbarWithTabsLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_limits.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferLimitsBinding extends ViewDataBinding {
  /**
   * pager and viewPager have the same type but different ids; both must be present in the layout.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ToolbarWithTabsLayoutBinding tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The lookup order is pager, tabs, viewPager, and the first missing id throws before the root is
   * tagged.
   */
  public ActivityMoneyTransferLimitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.pager = requireView(root, R.id.pager);
    // The tabs view is handed to ToolbarWithTabsLayoutBinding.bind, so the field holds that
    // include's binding and not the raw view.
    this.tabs = ToolbarWithTabsLayoutBinding.bind(requireView(root, R.id.tabs));
    this.viewPager = requireView(root, R.id.viewPager);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returns the matching child with its type taken from the assignment. A miss throws
   * NullPointerException whose message ends with the resource name, for example the package
   * followed by id/tabs.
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
  public static ActivityMoneyTransferLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent,
   * which must then be non-null.
   */
  @NonNull
  public static ActivityMoneyTransferLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_transfer_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the existing binding for a view bound before, so its tabs include binding is reused as
   * well.
   */
  @NonNull
  public static ActivityMoneyTransferLimitsBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferLimitsBinding) {
      return (ActivityMoneyTransferLimitsBinding) existing;
    }
    return new ActivityMoneyTransferLimitsBinding(DataBindingUtil.getDefaultComponent(), view);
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

  /**
   * requestRebind leads to the empty executeBindings, so nothing on screen changes.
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
