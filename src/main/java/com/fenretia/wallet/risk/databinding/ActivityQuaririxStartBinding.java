/*
 * Inflates or wraps the activity_quaririx_start layout and exposes its MessageView message. It
 * also carries one nullable object, mUpMascotView, which is set and read through a setter and a
 * getter. bind reuses a binding already tagged on the root; otherwise it constructs one, and the
 * constructor requires message to exist and tags the root. The object slot is plain storage:
 * setVariable rejects every variable id and executeBindings is empty, so setting the object
 * updates no view in this class.
 */
package com.fenretia.wallet.risk.databinding;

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
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_quaririx_start.xml: the layout root.
 */
public class ActivityQuaririxStartBinding extends ViewDataBinding {
  /**
   * Protected, so subclasses can read it directly; it stays null until setUpMascotView is called,
   * and getUpMascotView returns null before then.
   */
  @Nullable
  protected Object mUpMascotView;

  @NonNull
  public final com.fenretia.wallet.components.templates.MessageView message;

  public ActivityQuaririxStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Throws NullPointerException naming the id if message is absent, so the field is never null
    // after construction.
    this.message = requireView(root, R.id.message);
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
  public static ActivityQuaririxStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuaririxStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quaririx_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuaririxStartBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityQuaririxStartBinding) {
      return (ActivityQuaririxStartBinding) existing;
    }
    return new ActivityQuaririxStartBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setUpMascotView(@Nullable Object upMascotView) {
    // Only stores the reference; no rebind is requested, so nothing in the layout reacts to it
    // here.
    this.mUpMascotView = upMascotView;
  }

  @Nullable
  public Object getUpMascotView() {
    return mUpMascotView;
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
