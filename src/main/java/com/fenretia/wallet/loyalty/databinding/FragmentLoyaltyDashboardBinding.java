/*
 * Gives the loyalty dashboard screen typed access to its toolbar, a button, a ViewPager2 and an
 * included app-bar header. The header is wrapped in its own
 * AppbarWithScrollingHeaderAndTabsBinding rather than exposed as a plain view. Views are resolved
 * by id once in the constructor, which then records the binding on the root view. bind checks that
 * record first, so repeated bind calls on one root share one instance. inflate always creates the
 * tree detached and attaches it afterwards only on request, and the data-binding overrides do
 * nothing because there are no variables or observed fields.
 */
package com.fenretia.wallet.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.AppbarWithScrollingHeaderAndTabsBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_loyalty_dashboard.xml: the views the callers use, looked up by id.
 */
public class FragmentLoyaltyDashboardBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button coordinatorLayout;

  /**
   * Binding of the included header layout, built from the view found under R.id.header; the
   * header's own views are reached through this object.
   */
  @NonNull
  public final AppbarWithScrollingHeaderAndTabsBinding header;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Lookups run in field order, and the first missing id aborts construction with a
   * NullPointerException before the root is tagged.
   */
  public FragmentLoyaltyDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.toolbar = requireView(root, R.id.toolbar);
    this.coordinatorLayout = requireView(root, R.id.coordinatorLayout);
    // requireView runs first, so a missing header fails here with the id's name rather than inside
    // the included binding.
    this.header = AppbarWithScrollingHeaderAndTabsBinding.bind(requireView(root, R.id.header));
    this.viewPager = requireView(root, R.id.viewPager);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Resolves the id under root; getResourceName is called only on failure, to put the id's name in
   * the exception message.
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
  public static FragmentLoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false
    // leaves the actual attach to the lines below.
    View root = inflater.inflate(R.layout.fragment_loyalty_dashboard, parent, false);
    // parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyDashboardBinding bind(@NonNull View view) {
    // Returns the binding already stored on view when it is of this class, so a second bind on the
    // same root does not repeat the lookups.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentLoyaltyDashboardBinding) {
      return (FragmentLoyaltyDashboardBinding) existing;
    }
    return new FragmentLoyaltyDashboardBinding(DataBindingUtil.getDefaultComponent(), view);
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
   * Requests a rebind that reaches the empty executeBindings.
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
