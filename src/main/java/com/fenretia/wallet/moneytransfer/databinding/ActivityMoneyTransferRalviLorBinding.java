/*
 * Wraps the inflated rate-alert layout in a data binding that holds its toolbar, fragment
 * container, two recycler views, two empty-state views and three buttons, each found once by id
 * when the binding is built. The inflate overloads build the view tree and pass its root to bind.
 * bind returns the binding already stored on that root if there is one; otherwise it runs the
 * constructor. The constructor fails fast on any missing view, then tags the root so later bind
 * calls find this instance. The layout has no variables or observed fields, so every binding pass
 * is empty.
 */
package com.fenretia.wallet.moneytransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_rate_alerts.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferRalviLorBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View ivNoAlerts;

  @NonNull
  public final RecyclerView ralviLorList;

  @NonNull
  public final RecyclerView rvRalviLor;

  @NonNull
  public final View tvNoAlerts;

  @NonNull
  public final Button btnAddAlert;

  @NonNull
  public final Button btnCreateAlert;

  @NonNull
  public final Button createAlertButton;

  public ActivityMoneyTransferRalviLorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The toolbar id names an included layout. Its root is found here and given to
    // ToolbarLayoutBinding.bind, so the toolbar's own views are reached through that nested
    // binding rather than through fields on this class.
    this.toolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbar));
    this.fragmentContainer = requireView(root, R.id.fragmentContainer);
    this.ivNoAlerts = requireView(root, R.id.ivNoAlerts);
    this.ralviLorList = requireView(root, R.id.ralviLorList);
    this.rvRalviLor = requireView(root, R.id.rvRalviLor);
    this.tvNoAlerts = requireView(root, R.id.tvNoAlerts);
    this.btnAddAlert = requireView(root, R.id.btnAddAlert);
    this.btnCreateAlert = requireView(root, R.id.btnCreateAlert);
    this.createAlertButton = requireView(root, R.id.createAlertButton);
    // Clears the root's plain tag. setRootTag then stores this binding on the root under the data
    // binding key, which is the value DataBindingUtil.getBinding reads in bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // findChildViewById searches only the root's children, each depth-first in child order, and
    // returns the first match. The root itself is never matched, and a root that is not a
    // ViewGroup gives null for every id.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      // The id is reported by its resource name, in the form package:id/entry, so the message
      // shows which layout entry is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityMoneyTransferRalviLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyTransferRalviLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // without adding it, and the add is done explicitly below. If attachToParent is true but
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_money_transfer_rate_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyTransferRalviLorBinding bind(@NonNull View view) {
    // A root that was bound before returns its stored binding, so repeated bind calls on one view
    // share one instance.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferRalviLorBinding) {
      return (ActivityMoneyTransferRalviLorBinding) existing;
    }
    return new ActivityMoneyTransferRalviLorBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variable id is rejected.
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
    // This stays false even right after invalidateAll, because the pass it schedules has nothing
    // to apply.
    return false;
  }
}
