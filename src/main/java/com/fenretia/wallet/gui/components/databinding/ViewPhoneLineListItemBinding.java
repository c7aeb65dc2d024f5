/*
 * Keeps the four views of a phone line list item, one icon and three texts, as final fields
 * resolved by id when the binding is created. inflate builds the view tree from the layout and
 * hands the root to bind. bind returns an existing binding of this class or constructs a new one.
 * Nothing is bound from data; callers set the views themselves.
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
 * Generated binding for view_phone_line_list_item.xml: the views the callers use, looked up by id.
 */
public class ViewPhoneLineListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sivIcon;

  @NonNull
  public final TextView tvPhoneLineTitle;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  @NonNull
  public final TextView tvScheduleSubtitle;

  /**
   * Throws if any of the four ids is absent under root; lookups run in field order, so the first
   * missing id is the one reported.
   */
  public ViewPhoneLineListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.sivIcon = requireView(root, R.id.sivIcon);
    this.tvPhoneLineTitle = requireView(root, R.id.tvPhoneLineTitle);
    this.tvPhoneNumberTitle = requireView(root, R.id.tvPhoneNumberTitle);
    this.tvScheduleSubtitle = requireView(root, R.id.tvScheduleSubtitle);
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
  public static ViewPhoneLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneLineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from it;
    // the view is added by hand only when asked.
    View root = inflater.inflate(R.layout.view_phone_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneLineListItemBinding bind(@NonNull View view) {
    // A root that was bound before returns its stored binding, so calling bind twice on one view
    // yields the same instance and skips the id lookups.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewPhoneLineListItemBinding) {
      return (ViewPhoneLineListItemBinding) existing;
    }
    return new ViewPhoneLineListItemBinding(DataBindingUtil.getDefaultComponent(), view);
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
