/*
 * Binds the container, section header and transaction list item of the
 * fragment_request_money_history layout, resolving each by id once in the constructor. inflate
 * leads into bind, which reuses a binding of this class already stored on the view and otherwise
 * builds one. The variable and binding methods are empty, so the views are not touched after
 * construction.
 */
package com.fenretia.wallet.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.listitem.TransactionListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_request_money_history.xml: the views the callers use, looked up by id.
 */
public class FragmentIxvaDexBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TransactionListItemView tlivIxvaDex;

  /**
   * Construction stops at the first of the three ids that is not found, before setRootTag runs, so
   * no partial binding is ever stored on the view.
   */
  public FragmentIxvaDexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.container = requireView(root, R.id.container);
    this.sectionHeader = requireView(root, R.id.sectionHeader);
    this.tlivIxvaDex = requireView(root, R.id.tlivIxvaDex);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The lookup covers root's descendants. A null result becomes an exception naming the
    // resource, so a @NonNull field is never left null.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentIxvaDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxvaDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params during inflation. The view is attached to it afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_request_money_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxvaDexBinding bind(@NonNull View view) {
    // A binding of another class on the same view is not reused; in that case this class
    // constructs its own.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentIxvaDexBinding) {
      return (FragmentIxvaDexBinding) existing;
    }
    return new FragmentIxvaDexBinding(DataBindingUtil.getDefaultComponent(), view);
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
