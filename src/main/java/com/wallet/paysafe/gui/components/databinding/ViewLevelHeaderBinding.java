/*
 * Binds view_level_header's chip, badge, background image and titled progress bar as a data
 * binding without variables. bind first reuses a binding already stored on the view. Otherwise the
 * constructor resolves each child through requireView and then tags the root with the new binding,
 * so later bind calls on the same root return that instance.
 */
package com.wallet.paysafe.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.progressbar.TitledProgressBarView;
import com.google.android.material.chip.Chip;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_level_header.xml: the views the callers use, looked up by id.
 */
public class ViewLevelHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipText;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivHeaderBackground;

  @NonNull
  public final TitledProgressBarView tpbProgress;

  public ViewLevelHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in field order and throw before the root is tagged, so a failed construction
    // leaves no binding stored on the view.
    this.chipText = requireView(root, R.id.chipText);
    this.ivBadge = requireView(root, R.id.ivBadge);
    this.ivHeaderBackground = requireView(root, R.id.ivHeaderBackground);
    this.tpbProgress = requireView(root, R.id.tpbProgress);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * T is taken from the assignment target. A view of another class under the same id therefore
   * fails with a ClassCastException in the constructor rather than here.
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
  public static ViewLevelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLevelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_level_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelHeaderBinding bind(@NonNull View view) {
    // Any other binding type found on the view is ignored and replaced, because the new instance's
    // setRootTag overwrites it.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewLevelHeaderBinding) {
      return (ViewLevelHeaderBinding) existing;
    }
    return new ViewLevelHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, so the rebind requested by invalidateAll changes nothing.
   */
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
