/*
 * Resolves the container, the icon view and the amount, date, name and type text views of an
 * inflated transaction list item into typed fields. inflate builds the views and passes the root
 * to bind, which either returns the binding already tagged on that root or creates one. The
 * constructor finds all six views first and only then tags the root with itself. With no variables
 * and no observed fields, setVariable, onFieldChange and executeBindings are no-ops.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.listitem.TransactionListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_transaction_list_item.xml: the views the callers use, looked up by id.
 */
public class ViewTransactionListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TransactionListItemView sivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTransactionName;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * A missing view throws before setRootTag, so the root never carries a half-built binding.
   * root.setTag(null) clears the plain view tag; the binding is stored separately by setRootTag.
   */
  public ViewTransactionListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.clContainer = requireView(root, R.id.clContainer);
    this.sivIcon = requireView(root, R.id.sivIcon);
    this.tvAmount = requireView(root, R.id.tvAmount);
    this.tvDate = requireView(root, R.id.tvDate);
    this.tvTransactionName = requireView(root, R.id.tvTransactionName);
    this.tvTransactionType = requireView(root, R.id.tvTransactionType);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The search covers the root's children and everything below them but not the root, so
   * clContainer must be a descendant rather than the root itself. Duplicate ids resolve to the
   * first child subtree holding one.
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
  public static ViewTransactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the root is attached only through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_transaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionListItemBinding bind(@NonNull View view) {
    // Bind on an already-bound root returns that instance; a root tagged with another binding
    // class gets a new one, which replaces the tag.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewTransactionListItemBinding) {
      return (ViewTransactionListItemBinding) existing;
    }
    return new ViewTransactionListItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * No variables are kept, so any id is reported unhandled.
   */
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

  /**
   * Always false, since no bindings are ever queued.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
