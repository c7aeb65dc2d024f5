/*
 * Data-binding wrapper for the transaction details layout; it exposes the collapsing header frame
 * and holds a TransactionHeader model. The constructor resolves the frame, stores the binding on
 * the root and requests a rebind. setHeader stores the model without updating any view, since
 * executeBindings is empty.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionHeader;

/**
 * Generated binding for activity_transaction_details2.xml: the views the callers use, looked up by id.
 */
public class ActivityTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collapsingHeaderLayout;

  /**
   * Null until setHeader runs; neither construction nor bind sets it, so callers of getHeader must
   * handle null.
   */
  @Nullable
  protected TransactionHeader mHeader;

  public ActivityTransactionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.collapsingHeaderLayout = requireView(root, R.id.collapsingHeaderLayout);
    root.setTag(null);
    setRootTag(root);
    // invalidateAll here only calls requestRebind, which schedules a pass whose executeBindings
    // does nothing, so the binding itself writes nothing to the header frame.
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
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it build the root's layout params; attachment is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_transaction_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityTransactionDetailsBinding) {
      return (ActivityTransactionDetailsBinding) existing;
    }
    return new ActivityTransactionDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Replacing the header registers no listener on the old or new object, since onFieldChange
   * observes nothing.
   */
  public void setHeader(@Nullable TransactionHeader header) {
    this.mHeader = header;
  }

  @Nullable
  public TransactionHeader getHeader() {
    return mHeader;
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
