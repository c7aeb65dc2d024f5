/*
 * Provides the send-money amount screen as a binding with a collapsed-toolbar sub-binding, a
 * ConstraintLayout container, a FragmentContainerView and a title TextView. inflate turns the
 * layout into a view tree and passes its root to bind, which reuses an attached binding or builds
 * one. Construction resolves each view by id, wrapping the toolbar's view in its own binding, and
 * any missing id stops it with NullPointerException.
 */
package com.fenretia.wallet.p2p.databinding;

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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarCollapsedLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_send_money_amount.xml: the views the callers use, looked up by id.
 */
public class ActivitySendMoneyAmountBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCollapsedLayoutBinding toolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView titleText;

  public ActivitySendMoneyAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // requireView runs first, so a missing toolbar fails with this class's message; the found view
    // is then handed to ToolbarCollapsedLayoutBinding.bind, and callers reach the toolbar's parts
    // through that nested binding rather than a raw view.
    this.toolbar = ToolbarCollapsedLayoutBinding.bind(requireView(root, R.id.toolbar));
    this.container = requireView(root, R.id.container);
    this.fragmentContainer = requireView(root, R.id.fragmentContainer);
    this.titleText = requireView(root, R.id.titleText);
    // Comes after all lookups, so a failed lookup leaves the root's tag untouched and no binding
    // recorded.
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
  public static ActivitySendMoneyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the inflater never
    // attaches the root, that happens in the next step.
    View root = inflater.inflate(R.layout.activity_send_money_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyAmountBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivitySendMoneyAmountBinding) {
      return (ActivitySendMoneyAmountBinding) existing;
    }
    return new ActivitySendMoneyAmountBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id because the layout declares no variables to set.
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
