/*
 * Binds the configurable info screen layout through data binding. It gives typed access to the
 * body, description and footnote text views and holds one presenter variable. The constructor
 * finds the three views, registers the binding on the root and requests a rebind. bind returns an
 * instance already registered on the view before building a new one. No binding expression reads
 * the presenter, since executeBindings is empty.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_configurable_info_screen.xml: the views the callers use, looked up by id.
 */
public class ActivityConfigurableInfoScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFootnote;

  /**
   * This field is set only through setPresenter. The generic setVariable rejects every id by
   * returning false, so code that sets variables by id cannot reach it.
   */
  @Nullable
  protected Object mPresenter;

  public ActivityConfigurableInfoScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.textBody = requireView(root, R.id.textBody);
    this.textDescription = requireView(root, R.id.textDescription);
    this.textFootnote = requireView(root, R.id.textFootnote);
    // The plain tag is cleared and setRootTag stores the binding, which is what
    // DataBindingUtil.getBinding later reads in bind.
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
  public static ActivityConfigurableInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurableInfoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_configurable_info_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurableInfoScreenBinding bind(@NonNull View view) {
    // getBinding returns null for a view never bound, which fails the instanceof test and leads to
    // a new binding.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityConfigurableInfoScreenBinding) {
      return (ActivityConfigurableInfoScreenBinding) existing;
    }
    return new ActivityConfigurableInfoScreenBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable Object presenter) {
    // Stores the reference and requests no rebind, so nothing on screen changes when this is
    // called.
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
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
