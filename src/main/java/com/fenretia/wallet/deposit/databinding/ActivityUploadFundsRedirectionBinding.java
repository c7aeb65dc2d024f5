/*
 * Binds the upload-funds redirection layout, exposing its toolbar as a nested binding plus the
 * WebView and its FrameLayout container. Construction looks each view up through requireView, tags
 * the root with the binding and requests a rebind. bind reuses a binding already tagged on the
 * view instead of building a second one. No variables or observed fields exist, so the
 * data-binding hooks report nothing to do.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
 * Generated binding for activity_upload_funds_redirection.xml: the views the callers use, looked up by id.
 */
public class ActivityUploadFundsRedirectionBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webviewContainer;

  public ActivityUploadFundsRedirectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observable local fields, which matches onFieldChange never handling
    // one.
    super(bindingComponent, root, 0);
    // The toolbar is an included layout, so its root is found first and then bound by its own
    // binding class.
    this.toolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbar));
    this.webView = requireView(root, R.id.webView);
    this.webviewContainer = requireView(root, R.id.webviewContainer);
    // Clearing the tag and then calling setRootTag stores this binding on the root, which is what
    // DataBindingUtil.getBinding finds in bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The cast to T is unchecked, so a view of the wrong type fails with ClassCastException at the
    // assigning field, not here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityUploadFundsRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFundsRedirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_funds_redirection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFundsRedirectionBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityUploadFundsRedirectionBinding) {
      return (ActivityUploadFundsRedirectionBinding) existing;
    }
    return new ActivityUploadFundsRedirectionBinding(DataBindingUtil.getDefaultComponent(), view);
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
