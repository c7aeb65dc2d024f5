/*
 * Exposes five views of the earn-points fragment layout: a fragment container, a RecyclerView, a
 * ScrollView, a two-way skeleton view and a TextView. Each is resolved by id when the binding is
 * constructed. The usual path is inflate, which builds the layout unattached, attaches it only if
 * asked, and passes the root to bind. bind returns a binding already tagged on that root or
 * creates one, and the new binding's constructor tags the root. Nothing is data-bound, so the
 * overrides for variables, field changes and pending bindings report no work.
 */
package com.fenretia.wallet.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_loyalty_earn_points.xml: the views the callers use, looked up by id.
 */
public class FragmentLoyaltyEarnPointsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  @NonNull
  public final TextView textView;

  /**
   * All five lookups must succeed before the root is tagged, so a layout missing any of these ids
   * makes construction throw.
   */
  public FragmentLoyaltyEarnPointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = requireView(root, R.id.fragmentContainer);
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.scrollView = requireView(root, R.id.scrollView);
    this.skeletonView = requireView(root, R.id.skeletonView);
    this.textView = requireView(root, R.id.textView);
    // Clearing the plain tag and then calling setRootTag leaves the root carrying this binding,
    // which bind reads through DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Finds the id under root and casts it to the requested view type; on a miss the message names
   * the id through getResourceName, which itself throws if the resources do not know the id.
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
  public static FragmentLoyaltyEarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyEarnPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) arrives here with a null parent and attachToParent false, so the root has
    // no parent and no parent-derived layout params.
    View root = inflater.inflate(R.layout.fragment_loyalty_earn_points, parent, false);
    // Callers must pass a parent whenever they ask to attach, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyEarnPointsBinding bind(@NonNull View view) {
    // A root that is already bound returns its existing binding; for example,
    // bind(binding.getRoot()) yields binding itself.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentLoyaltyEarnPointsBinding) {
      return (FragmentLoyaltyEarnPointsBinding) existing;
    }
    return new FragmentLoyaltyEarnPointsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * No variables exist, so every variableId is refused with false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * There is never a field change to handle, since the constructor declared zero observed fields.
   */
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
