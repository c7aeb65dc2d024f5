/*
 * Binds the activity_add_pix layout to a toolbar sub-binding, a labelled checkbox, an input view
 * and a button through the data-binding base class, with no layout variables. inflate creates the
 * root detached and attaches it only on request, then hands it to bind, which returns a binding
 * already stored on the view or constructs one. The constructor resolves the views in field order
 * with requireView, so the first missing id ends construction with a NullPointerException naming
 * it.
 */
package com.fenretia.wallet.withdraw.databinding;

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
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_add_pix.xml: the views the callers use, looked up by id.
 */
public class ActivityAddPixBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final Button button;

  public ActivityAddPixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields are registered with the base class, so onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0);
    this.toolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbar));
    // Here the checkbox id must hold a CheckboxLabelView; a different view class under that id
    // fails on this assignment.
    this.checkbox = requireView(root, R.id.checkbox);
    this.inputView = requireView(root, R.id.inputView);
    this.button = requireView(root, R.id.button);
    // Clearing the layout's plain tag first leaves the root free for setRootTag to record this
    // binding.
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
  public static ActivityAddPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a true attachToParent makes this method call
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_pix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPixBinding bind(@NonNull View view) {
    // Binding the same root again returns the stored instance instead of looking up the views a
    // second time.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityAddPixBinding) {
      return (ActivityAddPixBinding) existing;
    }
    return new ActivityAddPixBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // executeBindings is empty, so the rebind requested here leaves the views as the layout set
    // them.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
