/*
 * Binds image_with_description through the data binding runtime: a background and main image, a
 * title, a description and a stub for dynamic content. The layout declares no variables or
 * expressions, so the binding only holds view references. bind() reuses a binding already attached
 * to the view; otherwise the constructor looks up every view and then attaches itself to the root.
 */
package com.fenretia.wallet.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for image_with_description.xml: the views the callers use, looked up by id.
 */
public class ImageWithDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy dynamicContent;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public ImageWithDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 passed to super is the number of observed fields; no observable values are tracked.
    super(bindingComponent, root, 0);
    // The ViewStub is wrapped in a proxy. setContainingBinding links the proxy to this binding so
    // the stub's content can be inflated later through dynamicContent.
    this.dynamicContent = new ViewStubProxy((ViewStub) requireView(root, R.id.dynamicContent));
    this.dynamicContent.setContainingBinding(this);
    this.ivBackground = requireView(root, R.id.ivBackground);
    this.ivMainImage = requireView(root, R.id.ivMainImage);
    this.tvDescription = requireView(root, R.id.tvDescription);
    this.tvTitle = requireView(root, R.id.tvTitle);
    // The root tag is cleared first so that setRootTag can store this binding on it.
    // DataBindingUtil.getBinding then finds the binding, which is what makes a second bind() on
    // the same view return this instance.
    root.setTag(null);
    setRootTag(root);
    // Calls requestRebind, which schedules executeBindings; that method is empty, so the rebind
    // has no visible effect.
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The unchecked cast is resolved at the field assignment, so a view of the wrong type throws
    // ClassCastException in the constructor.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithDescriptionBinding bind(@NonNull View view) {
    // Calling bind() twice on one view returns the same object rather than repeating the lookups.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ImageWithDescriptionBinding) {
      return (ImageWithDescriptionBinding) existing;
    }
    return new ImageWithDescriptionBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Returns false for every id, since the binding accepts no variables.
   */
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

  /**
   * Always false, because executeBindings has nothing to apply.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
