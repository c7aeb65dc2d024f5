/*
 * Holds typed references to the divider and the four left and right title and content text views
 * of an inflated information row. Both inflate overloads finish in bind, which returns the binding
 * already stored on the root or builds a new one. The constructor resolves every view up front and
 * registers itself on the root. The binding keeps no variables and observes no fields, so its
 * data-binding hooks do nothing.
 */
package com.fenretia.wallet.gui.components.databinding;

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
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_titled_information_row.xml: the views the callers use, looked up by id.
 */
public class ViewTitledInformationRowBinding extends ViewDataBinding {
  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightContent;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * The 0 passed up is the number of observed local fields, which is why onFieldChange never has
   * one to handle. Each lookup throws when its id is absent, so a layout missing a view fails here
   * rather than at first use; setRootTag then stores this binding on the root for bind to find.
   */
  public ViewTitledInformationRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.dividerView = requireView(root, R.id.dividerView);
    this.tvLeftContent = requireView(root, R.id.tvLeftContent);
    this.tvLeftTitle = requireView(root, R.id.tvLeftTitle);
    this.tvRightContent = requireView(root, R.id.tvRightContent);
    this.tvRightTitle = requireView(root, R.id.tvRightTitle);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Searches the root's children and their descendants but never the root itself, and returns the
   * first match in child order. The cast is unchecked, so a view of the wrong type fails with a
   * ClassCastException at the field assignment.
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
  public static ViewTitledInformationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitledInformationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params from it, but attaching is left to
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_titled_information_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitledInformationRowBinding bind(@NonNull View view) {
    // Binding the same root twice returns the same instance.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewTitledInformationRowBinding) {
      return (ViewTitledInformationRowBinding) existing;
    }
    return new ViewTitledInformationRowBinding(DataBindingUtil.getDefaultComponent(), view);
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
