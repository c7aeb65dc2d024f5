/*
 * Gives callers the text input, its enclosing input layout and a limiter text of the text area
 * layout as final fields. All three are resolved by id in the constructor, which throws on a
 * missing one. The binding is then registered on the root for later bind calls.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.legacycomponents.textinputlayout.TextInputLayoutAlignedRight;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_text_area.xml: the views the callers use, looked up by id.
 */
public class ViewTextAreaBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputText;

  @NonNull
  public final TextInputLayoutAlignedRight tilInputLayout;

  @NonNull
  public final TextView tvLimiter;

  public ViewTextAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The edit text is looked up before its layout; since each is searched under root by id, the
    // nesting between them does not change the result.
    this.etInputText = requireView(root, R.id.etInputText);
    this.tilInputLayout = requireView(root, R.id.tilInputLayout);
    this.tvLimiter = requireView(root, R.id.tvLimiter);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches the views below root for id; null here means the layout has no view with that id.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ViewTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks for a binding already on root; a freshly inflated root carries none, so a new
    // binding is built.
    return bind(root);
  }

  @NonNull
  public static ViewTextAreaBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewTextAreaBinding) {
      return (ViewTextAreaBinding) existing;
    }
    return new ViewTextAreaBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id with false, as the layout declares no variables.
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
