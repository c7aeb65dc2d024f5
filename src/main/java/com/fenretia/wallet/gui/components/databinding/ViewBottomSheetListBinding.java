/*
 * Gives typed access to the bottom sheet list layout: a header icon and header text, a
 * RecyclerView for the rows, and a footer text with its divider. The constructor finds each view
 * by id and throws if one is absent. It then stores the binding on the root, so later bind calls
 * on that root reuse it. inflate and bind are the entry points; the data-binding overrides are
 * stubs because the layout binds nothing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_bottom_sheet_list.xml: the views the callers use, looked up by id.
 */
public class ViewBottomSheetListBinding extends ViewDataBinding {
  @NonNull
  public final TextView footer;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeaderText;

  public ViewBottomSheetListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.footer = requireView(root, R.id.footer);
    this.footerDivider = requireView(root, R.id.footerDivider);
    this.ivHeaderIcon = requireView(root, R.id.ivHeaderIcon);
    // rvList is only located here; this binding sets no adapter or layout manager on it.
    this.rvList = requireView(root, R.id.rvList);
    this.tvHeaderText = requireView(root, R.id.tvHeaderText);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // A null result means no descendant of root carries this id; getResourceName then turns the
    // int id into its readable name for the message.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ViewBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetListBinding bind(@NonNull View view) {
    // If the root carries a binding of another class, the instanceof check fails and a new binding
    // is built; its setRootTag replaces the old tag.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewBottomSheetListBinding) {
      return (ViewBottomSheetListBinding) existing;
    }
    return new ViewBottomSheetListBinding(DataBindingUtil.getDefaultComponent(), view);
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
