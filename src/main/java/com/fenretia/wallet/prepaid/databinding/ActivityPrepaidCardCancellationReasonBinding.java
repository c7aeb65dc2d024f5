/*
 * Binds the cancellation-reason layout through the data binding runtime, exposing a message box, a
 * list, a header toolbar and the cancel button as final fields. Construction resolves those four
 * ids in order and fails on the first missing one. It then tags the root so bind on the same view
 * returns the stored instance. Nothing is bound from variables: setVariable, onFieldChange and
 * executeBindings do no work.
 */
package com.fenretia.wallet.prepaid.databinding;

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
import com.fenretia.wallet.components.message.MessageBoxView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_cancellation_reason.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardCancellationReasonBinding extends ViewDataBinding {
  @NonNull
  public final MessageBoxView messageBox;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds an androidx Toolbar, so the view with id sectionHeader must be one.
   */
  @NonNull
  public final Toolbar sectionHeader;

  /**
   * The platform Button from android.widget.
   */
  @NonNull
  public final Button btnCancelCard;

  public ActivityPrepaidCardCancellationReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 is the number of observable local fields.
    super(bindingComponent, root, 0);
    this.messageBox = requireView(root, R.id.messageBox);
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.sectionHeader = requireView(root, R.id.sectionHeader);
    this.btnCancelCard = requireView(root, R.id.btnCancelCard);
    // The tag set by setRootTag after clearing the old one is what DataBindingUtil.getBinding
    // looks for in bind.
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
  public static ActivityPrepaidCardCancellationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardCancellationReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardCancellationReasonBinding bind(@NonNull View view) {
    // Any other binding type found on the view is ignored and replaced by a new one.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardCancellationReasonBinding) {
      return (ActivityPrepaidCardCancellationReasonBinding) existing;
    }
    return new ActivityPrepaidCardCancellationReasonBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are handled, so every id returns false.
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
