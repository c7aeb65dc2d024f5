/*
 * Inflates or wraps the prepaid card set-PIN layout and exposes a WebView plus two toolbar
 * includes. Each include is wrapped in its own ToolbarLayoutBinding. inflate() produces the root
 * and routes it through bind(). bind() reuses a binding of this class already stored on the root,
 * or constructs one that wraps both includes, finds the WebView and tags the root. The binding
 * declares no variables or observable fields, so nothing is pushed into these views by data
 * binding.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_set_pin.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardSetPinBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final WebView webView;

  public ActivityPrepaidCardSetPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Two separate include roots are each wrapped by ToolbarLayoutBinding.bind. includeToolbar and
    // toolbar are therefore independent bindings over different views.
    this.includeToolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.includeToolbar));
    this.toolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbar));
    // The WebView is looked up last. If either include id is absent, the constructor has already
    // thrown before reaching this line.
    this.webView = requireView(root, R.id.webView);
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
  public static ActivityPrepaidCardSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardSetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardSetPinBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardSetPinBinding) {
      return (ActivityPrepaidCardSetPinBinding) existing;
    }
    return new ActivityPrepaidCardSetPinBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Never reports a change, which fits the 0 observable fields passed to super.
   */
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
