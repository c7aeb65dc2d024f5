/*
 * Holds the container, status image, description and title of a titled image layout as final
 * fields, looked up by id when the binding is built. inflate creates the view tree and passes its
 * root to bind. bind returns a binding of this class already on the root or constructs a new one.
 * No data is bound, so the views show whatever callers set on them.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_titled_image.xml: the views the callers use, looked up by id.
 */
public class ViewTitledImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final StatusImageView sivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public ViewTitledImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // clContainer is looked up below root like the others, so the container must be a descendant
    // with this id, not the root view itself.
    this.clContainer = requireView(root, R.id.clContainer);
    this.sivImage = requireView(root, R.id.sivImage);
    this.tvDescription = requireView(root, R.id.tvDescription);
    this.tvTitle = requireView(root, R.id.tvTitle);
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
  public static ViewTitledImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitledImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_titled_image, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch; with attachToParent false, a null parent is
      // accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitledImageBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewTitledImageBinding) {
      return (ViewTitledImageBinding) existing;
    }
    // The constructor runs the lookups and registers the result on view, so the next bind on the
    // same view takes the early return above.
    return new ViewTitledImageBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Always false, since this binding never has data waiting to be applied.
    return false;
  }
}
