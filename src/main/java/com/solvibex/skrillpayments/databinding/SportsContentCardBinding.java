/*
 * Binds the sports content card layout through data binding, holding a content container, an error
 * container, two images, a loading indicator and a message text. The constructor resolves those
 * six views by id, registers the binding on the root and requests a rebind. bind hands back a
 * binding of this class already on the view. The UI model is only stored, since executeBindings
 * applies nothing to the views.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.sportscontent.model.SportsContentUiModel;
import com.solvibex.skrillpayments.v2.ui.sportscontent.widget.SportsContentCardView;

/**
 * Generated binding for view_sports_content_card.xml: the views the callers use, looked up by id.
 */
public class SportsContentCardBinding extends ViewDataBinding {
  /**
   * Typed as SportsContentCardView, so the view under clContentContainer must be of that class or
   * construction fails with ClassCastException.
   */
  @NonNull
  public final SportsContentCardView clContentContainer;

  @NonNull
  public final ConstraintLayout clErrorContainer;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final TextView tvMessage;

  @Nullable
  protected SportsContentUiModel mUiModel;

  public SportsContentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are declared, matching onFieldChange, which returns false.
    super(bindingComponent, root, 0);
    // Resolved in this order; the first absent id aborts construction with NullPointerException,
    // and the later views are not searched.
    this.clContentContainer = requireView(root, R.id.clContentContainer);
    this.clErrorContainer = requireView(root, R.id.clErrorContainer);
    this.ivCollapse = requireView(root, R.id.ivCollapse);
    this.ivStatus = requireView(root, R.id.ivStatus);
    this.pbLoadingIndicator = requireView(root, R.id.pbLoadingIndicator);
    this.tvMessage = requireView(root, R.id.tvMessage);
    // The root's plain tag is cleared, then setRootTag stores this binding so bind can return it
    // later.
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
  public static SportsContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsContentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sports_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsContentCardBinding bind(@NonNull View view) {
    // Only an existing SportsContentCardBinding is reused; otherwise a new binding is built with
    // the default component.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof SportsContentCardBinding) {
      return (SportsContentCardBinding) existing;
    }
    return new SportsContentCardBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Keeps the model without requesting a rebind; the views are not driven by it.
   */
  public void setUiModel(@Nullable SportsContentUiModel uiModel) {
    this.mUiModel = uiModel;
  }

  @Nullable
  public SportsContentUiModel getUiModel() {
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
    // requestRebind ends in the empty executeBindings, so the card's views stay as callers left
    // them.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
