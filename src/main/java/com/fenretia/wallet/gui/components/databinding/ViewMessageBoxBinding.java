/*
 * Wraps an inflated message box layout and keeps its image and text views as final fields, found
 * once by id in the constructor. inflate and bind both end in that constructor, unless the root
 * already carries a binding of this class, which bind then reuses.
 */
package com.fenretia.wallet.gui.components.databinding;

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
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_message_box.xml: the views the callers use, looked up by id.
 */
public class ViewMessageBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvContent;

  public ViewMessageBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class there are no observed fields, which is why onFieldChange below
    // never has anything to handle.
    super(bindingComponent, root, 0);
    this.ivEdit = requireView(root, R.id.ivEdit);
    this.tvContent = requireView(root, R.id.tvContent);
    // Clears the root's plain tag before setRootTag registers this binding on the root, so
    // DataBindingUtil.getBinding can find it later.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      // A layout without this id stops construction here, before setRootTag, so no half-built
      // binding is left on the root.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_box, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBoxBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewMessageBoxBinding) {
      return (ViewMessageBoxBinding) existing;
    }
    return new ViewMessageBoxBinding(DataBindingUtil.getDefaultComponent(), view);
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
