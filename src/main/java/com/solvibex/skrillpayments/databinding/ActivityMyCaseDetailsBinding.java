/*
 * Wraps the case details layout: a bottom sheet, a status chip, an overlay, a message list, two
 * text views and an attach button, all resolved once by id, plus a nullable MyCaseUiModel stored
 * through setMyCase. bind returns the binding already recorded on the root or constructs one, and
 * the constructor throws on the first id it cannot find, in the order the fields are assigned.
 * Views are exposed as public final fields, so callers reach and fill them directly.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.helpcenter.ui.mycases.widget.MyCasesBottomSheet;
import com.google.android.material.chip.Chip;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.mycases.presentation.model.MyCaseUiModel;

/**
 * Generated binding for activity_my_case_details.xml: the views the callers use, looked up by id.
 */
public class ActivityMyCaseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MyCasesBottomSheet bottomSheet;

  @NonNull
  public final Chip chipStatus;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvCaseId;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final Button btnAttach;

  @Nullable
  protected MyCaseUiModel mMyCase;

  public ActivityMyCaseDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in field order, so if several views are missing, the reported id is bottomSheet
    // before chipStatus and so on; no field after a failed lookup is assigned.
    this.bottomSheet = requireView(root, R.id.bottomSheet);
    this.chipStatus = requireView(root, R.id.chipStatus);
    this.overlay = requireView(root, R.id.overlay);
    this.rvMessages = requireView(root, R.id.rvMessages);
    this.tvCaseId = requireView(root, R.id.tvCaseId);
    this.tvSubject = requireView(root, R.id.tvSubject);
    this.btnAttach = requireView(root, R.id.btnAttach);
    // Clears the root's plain tag before this binding records itself on it.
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
  public static ActivityMyCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_case_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCaseDetailsBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMyCaseDetailsBinding) {
      return (ActivityMyCaseDetailsBinding) existing;
    }
    return new ActivityMyCaseDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only stores the model; executeBindings has no steps, so setting it changes no view, and
   * getMyCase returns exactly what was last set, null included.
   */
  public void setMyCase(@Nullable MyCaseUiModel myCase) {
    this.mMyCase = myCase;
  }

  @Nullable
  public MyCaseUiModel getMyCase() {
    return mMyCase;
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

  /**
   * requestRebind schedules executeBindings, which here writes nothing; hasPendingBindings reports
   * false regardless.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
