/*
 * Exposes four views of the request-money share-link screen (an ImageWithDescriptionView, an
 * ImageView, a subtitle TextView and an action Button) through one binding. inflate builds the
 * layout and passes the root to bind, which reuses a binding already attached to that root or
 * constructs a new one. The constructor resolves all four views by id in order and aborts on the
 * first one missing, then tags the root and requests a rebind.
 */
package com.fenretia.wallet.p2p.databinding;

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
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_request_money_share_link.xml: the views the callers use, looked up by id.
 */
public class ActivityRequestMoneyShareLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  public ActivityRequestMoneyShareLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each lookup casts to the field's declared type through requireView's generic T; a view with
    // the right id but another class fails with ClassCastException at this assignment.
    this.imageDescription = requireView(root, R.id.imageDescription);
    this.imageView = requireView(root, R.id.imageView);
    this.subtitleText = requireView(root, R.id.subtitleText);
    this.actionButton = requireView(root, R.id.actionButton);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      // Example: if subtitleText were absent, construction stops here with a message ending in
      // id/subtitleText, and actionButton is never looked up.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityRequestMoneyShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneyShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_money_share_link, parent, false);
    // Only adds the root when asked; with a null parent this line would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMoneyShareLinkBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityRequestMoneyShareLinkBinding) {
      return (ActivityRequestMoneyShareLinkBinding) existing;
    }
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return new ActivityRequestMoneyShareLinkBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Overridden only to request a rebind; there are no dirty flags to set since no fields are
    // tracked.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
