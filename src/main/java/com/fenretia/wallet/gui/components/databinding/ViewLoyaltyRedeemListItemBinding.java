/*
 * Resolves six views of an inflated loyalty redeem list item into final fields: an items
 * container, a titled progress bar, an icon and three text views. The inflate overloads inflate
 * the layout and pass the root to bind, which reuses a binding stored on that root or constructs
 * one. The constructor checks every id, tags the root and requests a rebind. With no variables or
 * observable fields, the binding callbacks do nothing, so callers populate the views directly.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView;
import com.fenretia.wallet.gui.components.progressbar.TitledProgressBarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_loyalty_redeem_list_item.xml: the views the callers use, looked up by id.
 */
public class ViewLoyaltyRedeemListItemBinding extends ViewDataBinding {
  @NonNull
  public final ItemsContainerView icvTagContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TitledProgressBarView tpbProgress;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  public ViewLoyaltyRedeemListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of observable fields is 0; onFieldChange accordingly reports no change.
    super(bindingComponent, root, 0);
    // Custom view classes are matched by type at assignment. If icvTagContainer or tpbProgress
    // resolved to a different class, the constructor would fail with ClassCastException.
    this.icvTagContainer = requireView(root, R.id.icvTagContainer);
    this.ivIcon = requireView(root, R.id.ivIcon);
    this.tpbProgress = requireView(root, R.id.tpbProgress);
    this.tvSubtitle1 = requireView(root, R.id.tvSubtitle1);
    this.tvSubtitle2 = requireView(root, R.id.tvSubtitle2);
    this.tvTitle = requireView(root, R.id.tvTitle);
    // Tagging happens only after all six lookups succeed, so an exception leaves the root without
    // this binding.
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
  public static ViewLoyaltyRedeemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltyRedeemListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loyalty_redeem_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyRedeemListItemBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // A binding of another type on the same view fails this test and is replaced when the new
    // instance calls setRootTag.
    if (existing instanceof ViewLoyaltyRedeemListItemBinding) {
      return (ViewLoyaltyRedeemListItemBinding) existing;
    }
    return new ViewLoyaltyRedeemListItemBinding(DataBindingUtil.getDefaultComponent(), view);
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
