/*
 * Gives the create-alert screen typed access to three ViewPagers and three toolbar sections. The
 * toolbar sections are held as the bindings of included layouts rather than as bare views. bind
 * reuses a binding already tagged on the root, or the constructor finds each id, wraps the three
 * toolbar views in their own bindings, and tags the root. The two ToolbarWithTabsLayoutBinding
 * fields share a type but come from different ids. No variables or observed fields exist, so the
 * binding never changes the views itself.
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
import androidx.viewpager.widget.ViewPager;
import app.binding3.TabbedToolbarBinding;
import com.fenretia.wallet.gui.components.databinding.ToolbarWithTabsLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_create_alert.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferCreateAlertBinding extends ViewDataBinding {
  @NonNull
  public final TabbedToolbarBinding toolbarLayout;

  @NonNull
  public final ToolbarWithTabsLayoutBinding layoutTabs;

  @NonNull
  public final ToolbarWithTabsLayoutBinding tabsLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager vpCreateAlert;

  @NonNull
  public final ViewPager vpViewPager;

  /**
   * Lookups run in field order: the three include bindings come first, then the three ViewPagers.
   * Any missing id throws before later ones are searched.
   */
  public ActivityMoneyTransferCreateAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The view found for toolbarLayout is passed to TabbedToolbarBinding.bind, so the field holds
    // that layout's binding and not the view. requireView ensures bind never receives null.
    this.toolbarLayout = TabbedToolbarBinding.bind(requireView(root, R.id.toolbarLayout));
    this.layoutTabs = ToolbarWithTabsLayoutBinding.bind(requireView(root, R.id.layoutTabs));
    // layoutTabs and tabsLayout are separate views with their own ids, each wrapped in a separate
    // ToolbarWithTabsLayoutBinding.
    this.tabsLayout = ToolbarWithTabsLayoutBinding.bind(requireView(root, R.id.tabsLayout));
    this.viewPager = requireView(root, R.id.viewPager);
    this.vpCreateAlert = requireView(root, R.id.vpCreateAlert);
    this.vpViewPager = requireView(root, R.id.vpViewPager);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The unchecked cast lets the same helper return View for the include wrappers and ViewPager for
   * the pagers. A missing id throws NullPointerException carrying the resource name from
   * getResourceName.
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
  public static ActivityMoneyTransferCreateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for inflation, and attachment happens only when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static ActivityMoneyTransferCreateAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_transfer_create_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view already carrying this binding class returns that instance, which keeps its three
   * include bindings as well.
   */
  @NonNull
  public static ActivityMoneyTransferCreateAlertBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferCreateAlertBinding) {
      return (ActivityMoneyTransferCreateAlertBinding) existing;
    }
    return new ActivityMoneyTransferCreateAlertBinding(DataBindingUtil.getDefaultComponent(), view);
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
   * requestRebind schedules executeBindings, which is empty here, so invalidating has no visible
   * effect.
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
