/*
 * Looks up the image, title and subtitle views of an inflated empty-state layout once and exposes
 * them as final fields. Callers go through inflate, which inflates the layout and hands the root
 * to bind. bind returns a binding already recorded on that root, or else constructs a new one. The
 * binding accepts no variables and observes no fields, so rebinding does no work.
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
 * Generated binding for view_empty_state_image.xml: the views the callers use, looked up by id.
 */
public class ViewEmptyStateImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ViewEmptyStateImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observable local fields, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0);
    this.ivImage = requireView(root, R.id.ivImage);
    this.tvSubtitle = requireView(root, R.id.tvSubtitle);
    this.tvTitle = requireView(root, R.id.tvTitle);
    root.setTag(null);
    // Must come after the lookups: it records this binding on the root, and that record is what
    // DataBindingUtil.getBinding finds when bind is called again on the same view.
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    // If any of the three ids is absent from the inflated tree, construction aborts, so the fields
    // are never left null.
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ViewEmptyStateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_empty_state_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateImageBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewEmptyStateImageBinding) {
      return (ViewEmptyStateImageBinding) existing;
    }
    return new ViewEmptyStateImageBinding(DataBindingUtil.getDefaultComponent(), view);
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
