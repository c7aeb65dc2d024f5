/*
 * Data-binding class for the home screen, exposing the toolbar binding, the content layout, the
 * swipe-to-refresh container and the button. It handles no variables or observable fields:
 * setVariable and onFieldChange return false for every id, and executeBindings applies nothing.
 * bind first reuses any binding already stored on the root view. Otherwise the constructor
 * resolves each child with requireView, registers itself on the root and requests a rebind.
 */
package com.fenretia.wallet.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_home.xml: the views the callers use, looked up by id.
 */
public class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button button;

  public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the number of observed local fields, which matches onFieldChange ignoring every
    // change.
    super(bindingComponent, root, 0);
    this.toolbar = ToolbarLayoutBinding.bind(requireView(root, R.id.toolbar));
    this.contentLayout = requireView(root, R.id.content_layout);
    this.refreshLayout = requireView(root, R.id.refresh_layout);
    this.button = requireView(root, R.id.button);
    // Clearing the root's tag and then calling setRootTag stores this binding on the root, which
    // is what DataBindingUtil.getBinding reads in bind.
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Reusing the stored binding keeps one instance per root; a binding of another type on the
    // view falls through, and a new one is built that replaces it as the root's tag.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentHomeBinding) {
      return (FragmentHomeBinding) existing;
    }
    return new FragmentHomeBinding(DataBindingUtil.getDefaultComponent(), view);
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
