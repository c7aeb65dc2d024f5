/*
 * Holds references to the lite onboarding layout's title and body texts, its icon image and its
 * two project Buttons, each resolved once by id when the binding is built. inflate creates the
 * layout without attaching it and routes its root through bind. bind reuses a binding already
 * stored on the view when its class matches. With no variables and an empty executeBindings, the
 * binding never changes the views itself.
 */
package com.fenretia.wallet.activation.databinding;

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
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_lite_onboarding.xml: the views the callers use, looked up by id.
 */
public class ActivityLiteOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  public ActivityLiteOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The zero means no observable local fields are tracked, which matches onFieldChange reporting
    // no change for every call.
    super(bindingComponent, root, 0);
    this.bodyText = requireView(root, R.id.bodyText);
    this.iconImage = requireView(root, R.id.iconImage);
    this.titleText = requireView(root, R.id.titleText);
    this.firstButton = requireView(root, R.id.firstButton);
    this.secondButton = requireView(root, R.id.secondButton);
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
  public static ActivityLiteOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiteOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lite_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiteOnboardingBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityLiteOnboardingBinding) {
      return (ActivityLiteOnboardingBinding) existing;
    }
    return new ActivityLiteOnboardingBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that this layout uses no variable with this id.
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
    // Always false, because executeBindings has nothing to apply.
    return false;
  }
}
