/*
 * Resolves the edit text and the text input layout from an inflated input view and exposes both as
 * final fields. The static inflate overloads produce the view tree and delegate to bind. bind
 * returns any binding already stored on the root, or constructs one that fails if either id is
 * absent. No variables are bound, and executeBindings is empty, so a scheduled rebind pass changes
 * nothing.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.legacycomponents.textinputlayout.TextInputLayoutAlignedRight;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.views.CreditCardEditText;

/**
 * Generated binding for view_input.xml: the views the callers use, looked up by id.
 */
public class ViewInputBinding extends ViewDataBinding {
  @NonNull
  public final CreditCardEditText etInputText;

  @NonNull
  public final TextInputLayoutAlignedRight tilInputLayout;

  public ViewInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Both lookups must succeed before the root is tagged, so a half-built binding is never
    // registered on the view.
    this.etInputText = requireView(root, R.id.etInputText);
    this.tilInputLayout = requireView(root, R.id.tilInputLayout);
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
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewInputBinding) {
      return (ViewInputBinding) existing;
    }
    return new ViewInputBinding(DataBindingUtil.getDefaultComponent(), view);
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
   * Only asks for a rebind; with executeBindings empty, the scheduled pass changes no view.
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
