/*
 * Binds the prepaid-card checklist layout through the data binding runtime, exposing two
 * RecyclerViews, the action button and a toolbar as final fields. The constructor resolves them
 * through requireView and tags the root with itself. bind returns that stored instance when called
 * on the same view again. There are no variables, so executeBindings is empty.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_check_list.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardCheckListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second list, separate from recyclerView and found by its own id.
   */
  @NonNull
  public final RecyclerView rvActionList;

  /**
   * The app's Button class from corecomponents.
   */
  @NonNull
  public final Button actionButton;

  /**
   * This field holds a Toolbar, so the view with id button must be one or the assignment below
   * throws ClassCastException.
   */
  @NonNull
  public final Toolbar button;

  public ActivityPrepaidCardCheckListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.rvActionList = requireView(root, R.id.rvActionList);
    this.actionButton = requireView(root, R.id.actionButton);
    this.button = requireView(root, R.id.button);
    // Clearing and then setting the root tag links the view to this binding for later bind calls.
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
  public static ActivityPrepaidCardCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since it receives the root after
    // inflation.
    View root = inflater.inflate(R.layout.activity_prepaid_card_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardCheckListBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardCheckListBinding) {
      return (ActivityPrepaidCardCheckListBinding) existing;
    }
    return new ActivityPrepaidCardCheckListBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change is never handled.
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
