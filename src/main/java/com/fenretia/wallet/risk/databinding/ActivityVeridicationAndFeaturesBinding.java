/*
 * Wraps the activity_veridication_and_features layout as a data-binding object exposing a list, a
 * section header, and one list item with its container and toggle. The constructor looks up all
 * five by id and fails on the first one absent. It then tags the root, so bind on the same view
 * returns the stored instance. No variables or observable fields are declared, so the rebind that
 * invalidateAll requests runs an empty executeBindings and never changes the views.
 */
package com.fenretia.wallet.risk.databinding;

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
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_veridication_and_features.xml: the views the callers use, looked up by id.
 */
public class ActivityVeridicationAndFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListItemContainerView secondContainer;

  @NonNull
  public final GenericListItemView secondItem;

  @NonNull
  public final SwitchView secondToggle;

  @NonNull
  public final SectionHeaderView sectionHeader;

  public ActivityVeridicationAndFeaturesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 passed here is the count of observed local fields; onFieldChange returning false is
    // consistent with it.
    super(bindingComponent, root, 0);
    // Lookups run in field order, so when several views are absent and recyclerView is among them,
    // the exception names recyclerView.
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.secondContainer = requireView(root, R.id.secondContainer);
    this.secondItem = requireView(root, R.id.secondItem);
    this.secondToggle = requireView(root, R.id.secondToggle);
    this.sectionHeader = requireView(root, R.id.sectionHeader);
    // Clearing the tag and then calling setRootTag records this binding on root for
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
  public static ActivityVeridicationAndFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeridicationAndFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_veridication_and_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeridicationAndFeaturesBinding bind(@NonNull View view) {
    // A root already tagged with a binding of this class is returned as is, without a fresh
    // lookup.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityVeridicationAndFeaturesBinding) {
      return (ActivityVeridicationAndFeaturesBinding) existing;
    }
    return new ActivityVeridicationAndFeaturesBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false: this binding takes no variables.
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
