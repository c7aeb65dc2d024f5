/*
 * Binds the activity_dynamic_supress_account layout. The constructor looks up an
 * image-with-description view and two buttons, stores itself on the root and requests a rebind.
 * bind reuses a binding of this class already on the view or builds one, and inflate creates the
 * layout first. With no variables, the data binding overrides accept nothing and apply nothing.
 */
package com.fenretia.wallet.activation.databinding;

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
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_dynamic_supress_account.xml: the views the callers use, looked up by id.
 */
public class ActivityDynamicSupressAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  public ActivityDynamicSupressAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observed fields, so onFieldChange returns false for any change.
    super(bindingComponent, root, 0);
    // Looked up in this order; the first missing view throws NullPointerException naming its id,
    // and the rest are not looked up.
    this.imageDescription = requireView(root, R.id.imageDescription);
    this.cancelButton = requireView(root, R.id.cancelButton);
    this.confirmButton = requireView(root, R.id.confirmButton);
    // setRootTag stores this binding on root after the plain tag is cleared, which lets bind
    // return it later.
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
  public static ActivityDynamicSupressAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicSupressAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root is the layout root. With attachToParent true, a null
    // parent throws when the root is added.
    View root = inflater.inflate(R.layout.activity_dynamic_supress_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicSupressAccountBinding bind(@NonNull View view) {
    // Reuse means repeated bind calls on one view give the same binding. Another class's binding,
    // or none, gives a new one.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityDynamicSupressAccountBinding) {
      return (ActivityDynamicSupressAccountBinding) existing;
    }
    return new ActivityDynamicSupressAccountBinding(DataBindingUtil.getDefaultComponent(), view);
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
