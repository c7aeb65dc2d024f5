/*
 * Wraps the SCA verification layout and exposes its title, instruction text, PIN entry row, secure
 * keyboard and nested PIN-verification block as fields, each found once when the binding is built.
 * Both inflate overloads create the view tree and pass it to bind, which reuses a binding already
 * attached to that root or constructs a new one. The constructor looks up every view and throws on
 * the first one the layout lacks. No binding variables are declared, so the data-binding hooks
 * accept nothing and do no work.
 */
package com.fenretia.wallet.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;
import com.solvibex.skrillpayments.R;
import z5.ViewPinVerificationBinding2;

/**
 * Generated binding for activity_sca_verification.xml: the views the callers use, looked up by id.
 */
public class ActivityScaVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView instructionText;

  @NonNull
  public final PinEntryView pinEntriesView;

  @NonNull
  public final SecureKeyboardView secureKeyboard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPinVerificationBinding2 viewPinVerification;

  public ActivityScaVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The trailing 0 tells the base class there are no observable fields to track, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.instructionText = requireView(root, R.id.instructionText);
    this.pinEntriesView = requireView(root, R.id.pinEntriesView);
    this.secureKeyboard = requireView(root, R.id.secureKeyboard);
    this.titleText = requireView(root, R.id.titleText);
    // The included block is found as a plain view and then wrapped by its own binding class, so
    // its inner views are reached through viewPinVerification rather than through this class.
    this.viewPinVerification = ViewPinVerificationBinding2.bind(requireView(root, R.id.viewPinVerification));
    // Clearing the tag and then calling setRootTag marks the root with this binding, which is what
    // lets DataBindingUtil.getBinding hand back this same object when bind is called on the root
    // again.
    root.setTag(null);
    setRootTag(root);
    // Schedules one rebind pass, but executeBindings is empty, so no view changes.
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches the root's descendants for the id, and gives null instead of throwing when the view
    // is absent.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Turns the numeric id into its resource name, in the form package:id/titleText, so the
      // error names the view the layout lacks.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityScaVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is left to
    // the next lines so that it happens only when asked.
    View root = inflater.inflate(R.layout.activity_sca_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaVerificationBinding bind(@NonNull View view) {
    // A root that already carries a binding of this type yields that object, so binding the same
    // view twice runs the lookups only once.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityScaVerificationBinding) {
      return (ActivityScaVerificationBinding) existing;
    }
    return new ActivityScaVerificationBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is reported as not handled.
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
