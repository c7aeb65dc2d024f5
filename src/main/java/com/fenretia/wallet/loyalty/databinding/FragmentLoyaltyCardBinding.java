/*
 * Binds the loyalty-card fragment layout to its one referenced view, a LoyaltyPointsView, looked
 * up by id at construction. Callers either inflate the layout, which builds the tree unattached
 * and then calls bind, or call bind on an existing root. bind returns the binding already stored
 * on that root if there is one; otherwise it constructs a new one that stores itself there. With
 * no variables and no observed fields, setVariable, onFieldChange and executeBindings do nothing.
 */
package com.fenretia.wallet.loyalty.databinding;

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
import com.fenretia.wallet.gui.components.listitem.LoyaltyPointsView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_loyalty_card.xml: the views the callers use, looked up by id.
 */
public class FragmentLoyaltyCardBinding extends ViewDataBinding {
  @NonNull
  public final LoyaltyPointsView loyaltyPoints;

  /**
   * Construction fails with a NullPointerException from requireView when the layout lacks
   * loyaltyPoints; the root is tagged only after the lookup succeeds.
   */
  public FragmentLoyaltyCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.loyaltyPoints = requireView(root, R.id.loyaltyPoints);
    root.setTag(null);
    // Registers this binding on the root, so DataBindingUtil.getBinding(root) in bind finds it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Unchecked generic lookup: the caller's field type picks T, so a view of the wrong type fails
   * as a ClassCastException at the assignment rather than here.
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
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentLoyaltyCardBinding) {
      return (FragmentLoyaltyCardBinding) existing;
    }
    return new FragmentLoyaltyCardBinding(DataBindingUtil.getDefaultComponent(), view);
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
   * The rebind it requests reaches executeBindings, which is empty.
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
