/*
 * Inflates or wraps the prepaid card PIN setup layout and exposes its nine views. These are four
 * LinearLayouts, two PinEntries, two PinEntryViews and a SecureKeyboardView. inflate() builds the
 * tree and hands the root to bind(). bind() returns the binding already stored on that root, or
 * runs the constructor, which resolves every view by id before tagging the root. The binding has
 * no variables and no observable fields, so any coordination between the setup and repeat views
 * happens outside this class.
 */
package com.fenretia.wallet.prepaid.databinding;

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
import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.gui.components.login.PinEntries;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_pin_setup.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardPinSetupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout llPinRepeatContainer;

  @NonNull
  public final LinearLayout llPinSetupContainer;

  @NonNull
  public final PinEntries peRepeatPin;

  @NonNull
  public final PinEntries peSetupPin;

  @NonNull
  public final PinEntryView pevRepeatPin;

  @NonNull
  public final PinEntryView pevSetupPin;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final SecureKeyboardView secureKeyboard;

  /**
   * The nine lookups run in declaration order. Each field's declared type must match the class of
   * the view with that id: the unchecked cast in requireView only surfaces here, as a
   * ClassCastException on the assignment.
   */
  public ActivityPrepaidCardPinSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.firstLayout = requireView(root, R.id.firstLayout);
    this.llPinRepeatContainer = requireView(root, R.id.llPinRepeatContainer);
    this.llPinSetupContainer = requireView(root, R.id.llPinSetupContainer);
    this.peRepeatPin = requireView(root, R.id.peRepeatPin);
    this.peSetupPin = requireView(root, R.id.peSetupPin);
    this.pevRepeatPin = requireView(root, R.id.pevRepeatPin);
    this.pevSetupPin = requireView(root, R.id.pevSetupPin);
    this.secondLayout = requireView(root, R.id.secondLayout);
    this.secureKeyboard = requireView(root, R.id.secureKeyboard);
    // Clearing the plain tag and then calling setRootTag stores this binding on the root.
    // DataBindingUtil.getBinding in bind() reads that stored binding back.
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
  public static ActivityPrepaidCardPinSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardPinSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_pin_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardPinSetupBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardPinSetupBinding) {
      return (ActivityPrepaidCardPinSetupBinding) existing;
    }
    return new ActivityPrepaidCardPinSetupBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * No binding variables are declared, so every variableId is refused with false and the passed
   * object is ignored.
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
   * Reports false even right after invalidateAll, because executeBindings has nothing to apply.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
