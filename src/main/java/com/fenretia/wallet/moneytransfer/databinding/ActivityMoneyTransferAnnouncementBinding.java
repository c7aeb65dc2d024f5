/*
 * Exposes the money transfer announcement layout's views: two ImageViews, two TextViews, a button
 * of the app's component type and a platform android.widget.Button for dismissal. Each is found by
 * id when the binding is constructed. Construction tags the root with the binding, and bind checks
 * that tag first, so one root maps to one binding however often bind is called. inflate creates
 * the tree unattached, optionally adds it to a parent, then binds it. No variables or observed
 * fields exist, so the data-binding callbacks report no work.
 */
package com.fenretia.wallet.moneytransfer.databinding;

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
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_announcement.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView text;

  /**
   * The app's component Button, a different type from dismissButton's platform Button.
   */
  @NonNull
  public final Button button;

  /**
   * Fully qualified because the imported name Button already refers to the app's component class.
   */
  @NonNull
  public final android.widget.Button dismissButton;

  /**
   * Six lookups run in field order; a missing id or a view of the wrong type aborts construction
   * before the root is tagged.
   */
  public ActivityMoneyTransferAnnouncementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.icon = requireView(root, R.id.icon);
    this.image = requireView(root, R.id.image);
    this.message = requireView(root, R.id.message);
    this.text = requireView(root, R.id.text);
    this.button = requireView(root, R.id.button);
    this.dismissButton = requireView(root, R.id.dismissButton);
    root.setTag(null);
    setRootTag(root);
    // The rebind requested here runs the empty executeBindings, so no view changes.
    invalidateAll();
  }

  /**
   * Lookup helper whose unchecked cast is resolved at the assignment, so a view of another type
   * surfaces there as a ClassCastException.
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
  public static ActivityMoneyTransferAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyTransferAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides whether parent gains the root.
    View root = inflater.inflate(R.layout.activity_money_transfer_announcement, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyTransferAnnouncementBinding bind(@NonNull View view) {
    // Returns the stored binding when it is of this class; otherwise a new one is constructed.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferAnnouncementBinding) {
      return (ActivityMoneyTransferAnnouncementBinding) existing;
    }
    return new ActivityMoneyTransferAnnouncementBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Returns false for every id, as no variables are declared here.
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
   * Always false, because executeBindings never has anything to apply.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
