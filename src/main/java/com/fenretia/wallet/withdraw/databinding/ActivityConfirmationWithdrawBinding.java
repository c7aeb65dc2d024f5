/*
 * Binds the activity_confirmation_withdraw layout to nine members: two included layouts wrapped in
 * their own bindings, the toolbar and a section, and seven views, namely a disclaimer text, two
 * select views, a section header, a title header, a tab layout and a button. It uses the
 * data-binding base class but declares no variables, so after construction it is just a set of
 * view references. inflate and bind share one path into the constructor, and bind reuses a binding
 * already stored on the view.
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
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;
import com.google.android.material.tabs.TabLayout;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_confirmation_withdraw.xml: the views the callers use, looked up by id.
 */
public class ActivityConfirmationWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final SelectView firstSelect;

  @NonNull
  public final SelectView secondSelect;

  @NonNull
  public final SectionBinding section;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final Button button;

  public ActivityConfirmationWithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields, matching onFieldChange that never reports a change.
    super(bindingComponent, root, 0);
    this.toolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbar));
    // Views are resolved in this order; when several are missing, the exception names only the
    // first one reached.
    this.disclaimer = requireView(root, R.id.disclaimer);
    this.firstSelect = requireView(root, R.id.firstSelect);
    this.secondSelect = requireView(root, R.id.secondSelect);
    // The section id is an included layout like the toolbar, so it gets its own SectionBinding;
    // sectionHeader below is a separate view.
    this.section = SectionBinding.bind(requireView(root, R.id.section));
    this.sectionHeader = requireView(root, R.id.sectionHeader);
    this.titleHeader = requireView(root, R.id.titleHeader);
    this.tlTabLayout = requireView(root, R.id.tlTabLayout);
    this.button = requireView(root, R.id.button);
    // Clears the layout's plain root tag, then records this binding on the root for later bind
    // calls.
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
  public static ActivityConfirmationWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; a true attachToParent then needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_confirmation_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationWithdrawBinding bind(@NonNull View view) {
    // A view that already carries a binding of this class is returned as is, so its views are not
    // looked up again.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityConfirmationWithdrawBinding) {
      return (ActivityConfirmationWithdrawBinding) existing;
    }
    return new ActivityConfirmationWithdrawBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // The rebind requested here ends in the empty executeBindings, so no view is changed.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
