/*
 * Binds the loyalty select-amount layout through data binding, holding its toolbar, list and
 * continue button along with an optional UI model. The constructor resolves the views in
 * declaration order and registers the binding on the root. bind reuses a binding of this class
 * already on the view, and the model is stored without ever being applied, since executeBindings
 * is empty.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.rewards.model.SelectAmountUiModel;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_loyalty_select_amount.xml: the views the callers use, looked up by id.
 */
public class SelectAmountBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button continueButton;

  @Nullable
  protected SelectAmountUiModel mUiModel;

  public SelectAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 0 leaves ViewDataBinding with no observable fields to watch.
    super(bindingComponent, root, 0);
    // Each lookup throws on its own, so a missing header stops construction before recyclerView or
    // continueButton is searched.
    this.header = requireView(root, R.id.header);
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.continueButton = requireView(root, R.id.continueButton);
    // After the tag is nulled, setRootTag links the root to this binding so
    // DataBindingUtil.getBinding can find it.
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
  public static SelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loyalty_select_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAmountBinding bind(@NonNull View view) {
    // Only a SelectAmountBinding already on the view is returned as-is; any other case constructs
    // a fresh binding.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof SelectAmountBinding) {
      return (SelectAmountBinding) existing;
    }
    return new SelectAmountBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Stores the model and nothing more; the views do not update from it.
   */
  public void setUiModel(@Nullable SelectAmountUiModel uiModel) {
    this.mUiModel = uiModel;
  }

  @Nullable
  public SelectAmountUiModel getUiModel() {
    return mUiModel;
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
    // requestRebind leads to executeBindings, which is empty, so no view changes.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
