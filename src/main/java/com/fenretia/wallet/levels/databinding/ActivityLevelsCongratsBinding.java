/*
 * Variable-free data binding for activity_levels_congrats, holding the toolbar, icon, perks
 * container, subtitle and title views. Construction looks up the five views in declaration order,
 * stopping at the first missing one, then tags the root with this binding. bind checks that tag
 * first, so repeated calls on one root share a single instance. inflate always creates a fresh
 * view and therefore a fresh binding.
 */
package com.fenretia.wallet.levels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_levels_congrats.xml: the views the callers use, looked up by id.
 */
public class ActivityLevelsCongratsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llPerksContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ActivityLevelsCongratsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.toolbar = requireView(root, R.id.toolbar);
    this.icon = requireView(root, R.id.icon);
    this.llPerksContainer = requireView(root, R.id.llPerksContainer);
    this.subtitle = requireView(root, R.id.subtitle);
    this.title = requireView(root, R.id.title);
    // Clears the root's plain tag; the binding itself is stored separately by setRootTag.
    root.setTag(null);
    setRootTag(root);
    // invalidateAll requests a rebind, but executeBindings is empty, so the scheduled pass changes
    // no view.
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
  public static ActivityLevelsCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelsCongratsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_levels_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelsCongratsBinding bind(@NonNull View view) {
    // Returns the binding already tagged on this view if it is of this class; a binding of another
    // class falls through and a new one is built.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityLevelsCongratsBinding) {
      return (ActivityLevelsCongratsBinding) existing;
    }
    return new ActivityLevelsCongratsBinding(DataBindingUtil.getDefaultComponent(), view);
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
