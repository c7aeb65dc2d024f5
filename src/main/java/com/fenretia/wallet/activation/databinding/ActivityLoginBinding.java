/*
 * Binds the login layout and exposes eighteen required views: email and password containers with
 * their edit texts, two input views, header, title and footer text views, an icon, a toolbar and
 * six buttons. The constructor fills every field by id and stops with a NullPointerException at
 * the first id the layout lacks. inflate builds the layout unattached and passes its root to bind,
 * which returns a binding of this type already stored on that root. There are no binding
 * variables, so the class serves only as a typed set of view references.
 */
package com.fenretia.wallet.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.views.CreditCardEditText;

/**
 * Generated binding for activity_login.xml: the views the callers use, looked up by id.
 */
public class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emailEditContainer;

  @NonNull
  public final CreditCardEditText emailEditText;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final InputView ivPassword;

  @NonNull
  public final TextView loginFooter;

  @NonNull
  public final TextView loginForm;

  @NonNull
  public final FrameLayout passwordEditContainer;

  @NonNull
  public final CreditCardEditText passwordEditText;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar verificationHeader;

  /**
   * The platform android.widget.Button, unlike the five buttons below, which use the project
   * Button type.
   */
  @NonNull
  public final Button forgotPasswordButton;

  /**
   * Fully qualified because the import of android.widget.Button already takes the simple name
   * Button.
   */
  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button leftButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button nextButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button primaryButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button secondaryButton;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button submitButton;

  public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in declaration order, and the exception names only the first missing id, so a
    // layout missing several ids reports them one at a time.
    this.emailEditContainer = requireView(root, R.id.emailEditContainer);
    this.emailEditText = requireView(root, R.id.emailEditText);
    this.firstInput = requireView(root, R.id.firstInput);
    this.iconView = requireView(root, R.id.iconView);
    this.ivPassword = requireView(root, R.id.ivPassword);
    this.loginFooter = requireView(root, R.id.loginFooter);
    this.loginForm = requireView(root, R.id.loginForm);
    this.passwordEditContainer = requireView(root, R.id.passwordEditContainer);
    this.passwordEditText = requireView(root, R.id.passwordEditText);
    this.sectionHeader = requireView(root, R.id.sectionHeader);
    this.titleText = requireView(root, R.id.titleText);
    this.verificationHeader = requireView(root, R.id.verificationHeader);
    this.forgotPasswordButton = requireView(root, R.id.forgotPasswordButton);
    this.leftButton = requireView(root, R.id.leftButton);
    this.nextButton = requireView(root, R.id.nextButton);
    this.primaryButton = requireView(root, R.id.primaryButton);
    this.secondaryButton = requireView(root, R.id.secondaryButton);
    this.submitButton = requireView(root, R.id.submitButton);
    root.setTag(null);
    // Stores this binding on the root view so that a later bind(root) returns this object.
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching by hand below keeps root as the
    // inflated layout rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Reuses any ActivityLoginBinding already recorded on the view, so binding the same root twice
    // yields one instance.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityLoginBinding) {
      return (ActivityLoginBinding) existing;
    }
    return new ActivityLoginBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Schedules a rebind; with executeBindings empty, no view changes.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
