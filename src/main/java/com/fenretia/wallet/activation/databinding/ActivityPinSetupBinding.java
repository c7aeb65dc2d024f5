/*
 * Binds the PIN setup layout: top and bottom constraint layouts, two PIN entry views with their
 * frame containers, and a secure keyboard view, seven required views in all. The constructor
 * resolves each by id, throws with the resource name on the first one that is missing, then
 * records the binding on the root. inflate and bind both lead to that constructor, unless the root
 * already carries a binding of this class.
 */
package com.fenretia.wallet.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_pin_setup.xml: the views the callers use, looked up by id.
 */
public class ActivityPinSetupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * peRepeatPin and peSetupPin share the PinEntryView type, so the cast cannot catch swapped ids
   * in the layout; only the id decides which is which.
   */
  @NonNull
  public final PinEntryView peRepeatPin;

  @NonNull
  public final PinEntryView peSetupPin;

  @NonNull
  public final FrameLayout repeatPinContainer;

  @NonNull
  public final SecureKeyboardView secureKeyboard;

  @NonNull
  public final FrameLayout setupPinContainer;

  @NonNull
  public final ConstraintLayout topLayout;

  public ActivityPinSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument is the count of observed local fields; zero matches onFieldChange ignoring
    // every change.
    super(bindingComponent, root, 0);
    this.bottomLayout = requireView(root, R.id.bottomLayout);
    this.peRepeatPin = requireView(root, R.id.peRepeatPin);
    this.peSetupPin = requireView(root, R.id.peSetupPin);
    this.repeatPinContainer = requireView(root, R.id.repeatPinContainer);
    this.secureKeyboard = requireView(root, R.id.secureKeyboard);
    this.setupPinContainer = requireView(root, R.id.setupPinContainer);
    this.topLayout = requireView(root, R.id.topLayout);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // ViewBindings.findChildViewById searches the root's children and their subtrees, so views
    // nested inside the containers are found.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityPinSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pin_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinSetupBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPinSetupBinding) {
      return (ActivityPinSetupBinding) existing;
    }
    return new ActivityPinSetupBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // False no matter what has been called, since there is nothing to bind.
    return false;
  }
}
