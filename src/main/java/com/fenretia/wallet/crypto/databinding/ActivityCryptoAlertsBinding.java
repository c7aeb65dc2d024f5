/*
 * Wraps the alerts screen's inflated views in a data-binding object that finds six views by id as
 * it is built and fails at once if any is absent. Callers go through inflate, which inflates the
 * layout and passes the root to bind. bind reuses a binding already tagged on that root before it
 * builds a new one. A presenter can be stored on the binding, but no binding step reads it, so a
 * rebind leaves every view as it is.
 */
package com.fenretia.wallet.crypto.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_alerts.xml: the views the callers use, looked up by id.
 */
public class ActivityCryptoAlertsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView alertsList;

  @NonNull
  public final TitleHeaderView emptyState;

  @NonNull
  public final View iwdvNoAlerts;

  @NonNull
  public final RecyclerView rvCryptoAlerts;

  @NonNull
  public final Button btnAddAlert;

  @NonNull
  public final Button setAlertButton;

  @Nullable
  protected Object mPresenter;

  public ActivityCryptoAlertsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The trailing 0 tells the base class that this binding observes no local fields, which
    // matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.alertsList = requireView(root, R.id.alertsList);
    this.emptyState = requireView(root, R.id.emptyState);
    this.iwdvNoAlerts = requireView(root, R.id.iwdvNoAlerts);
    this.rvCryptoAlerts = requireView(root, R.id.rvCryptoAlerts);
    this.btnAddAlert = requireView(root, R.id.btnAddAlert);
    this.setAlertButton = requireView(root, R.id.setAlertButton);
    // Clearing the tag before setRootTag lets the base class store this binding on the root, where
    // DataBindingUtil.getBinding finds it on a later bind call.
    root.setTag(null);
    setRootTag(root);
    // Schedules a rebind through the base class; executeBindings is empty, so no view changes.
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The generic result is cast to the field's type at the assignment, so a view of a different
    // class under this id throws ClassCastException, not this NullPointerException.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityCryptoAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crypto_alerts, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException. The
      // inflater gets false, so the root is added to the parent only once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoAlertsBinding bind(@NonNull View view) {
    // Calling bind twice on the same root returns the same instance, so a presenter set earlier is
    // kept.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityCryptoAlertsBinding) {
      return (ActivityCryptoAlertsBinding) existing;
    }
    return new ActivityCryptoAlertsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable id, so the presenter can be set only through setPresenter.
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
