/*
 * Gives the consent warning activity typed access to its toolbar, two detail rows, an
 * image-with-description view and a button group, resolving each by id in the constructor. The
 * toolbar is an included layout, so its root view is wrapped in a ToolbarLayoutBinding rather than
 * exposed as a plain view. inflate builds the tree detached, attaches it only on request and then
 * calls bind. bind reuses a binding of this class already stored on the root, or constructs a new
 * one that stores itself there. The binding has no variables or observed fields, so its
 * data-binding overrides do nothing.
 */
package com.fenretia.wallet.moneytransfer.databinding;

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
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_consent_warning.xml: the views the callers use, looked up by id.
 */
public class ActivityConsentWarningBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final DetailsListItemView detailRow1;

  @NonNull
  public final DetailsListItemView detailRow2;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ButtonGroupView buttonGroup;

  /**
   * Five lookups run in order; any missing id throws before the root is tagged, leaving no binding
   * on it.
   */
  public ActivityConsentWarningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // requireView checks the included view first, so a missing toolbar fails here with its id name
    // before ToolbarLayoutBinding.bind sees it.
    this.toolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbar));
    this.detailRow1 = requireView(root, R.id.detailRow1);
    this.detailRow2 = requireView(root, R.id.detailRow2);
    this.imageDescription = requireView(root, R.id.imageDescription);
    this.buttonGroup = requireView(root, R.id.buttonGroup);
    // Clears the plain tag; setRootTag then attaches this binding to the root for bind to find.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The unchecked cast lets one helper fill fields of different view types; the id name in the
   * message comes from getResourceName.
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
  public static ActivityConsentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when supplied, shapes the root's layout params, but the root is not attached yet.
    View root = inflater.inflate(R.layout.activity_consent_warning, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentWarningBinding bind(@NonNull View view) {
    // A binding of another class on the view is passed over and a fresh one is built.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityConsentWarningBinding) {
      return (ActivityConsentWarningBinding) existing;
    }
    return new ActivityConsentWarningBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, since with no variables there are no expressions to evaluate.
   */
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
