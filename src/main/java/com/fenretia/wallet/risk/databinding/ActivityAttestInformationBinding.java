/*
 * Gives callers typed references to the text inputs, list, terms checkbox and submit button of the
 * activity_attest_information layout, all resolved once in the constructor. inflate creates the
 * view tree without attaching it and passes it to bind. bind returns the binding already recorded
 * on that view or constructs a new one, and construction fails at once if any expected id is
 * absent. The data-binding hooks declare no variables and no observed fields, so an instance
 * carries only view references.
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
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_attest_information.xml: the views the callers use, looked up by id.
 */
public class ActivityAttestInformationBinding extends ViewDataBinding {
  @NonNull
  public final InputView fifthInput;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final RoundedListView itemList;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final CheckboxView termsCheckbox;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final Button submitButton;

  public ActivityAttestInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Every lookup goes through requireView, so the first absent id aborts construction with a
    // NullPointerException naming that id's resource name, and no half-filled binding is ever
    // returned.
    this.fifthInput = requireView(root, R.id.fifthInput);
    this.firstInput = requireView(root, R.id.firstInput);
    this.fourthInput = requireView(root, R.id.fourthInput);
    this.itemList = requireView(root, R.id.itemList);
    this.secondInput = requireView(root, R.id.secondInput);
    this.termsCheckbox = requireView(root, R.id.termsCheckbox);
    this.thirdInput = requireView(root, R.id.thirdInput);
    this.submitButton = requireView(root, R.id.submitButton);
    root.setTag(null);
    // setRootTag records this binding on the root, which is how DataBindingUtil.getBinding in bind
    // later finds it and returns the same instance for the same view.
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The cast to T is unchecked here and takes effect at the field assignment, so a view with the
    // right id but the wrong class fails there with a ClassCastException.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityAttestInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttestInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params, and the
    // attach is then done by hand below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_attest_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttestInformationBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // Any other binding class recorded on the same view is ignored, and a fresh instance of this
    // type is built over it.
    if (existing instanceof ActivityAttestInformationBinding) {
      return (ActivityAttestInformationBinding) existing;
    }
    return new ActivityAttestInformationBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the framework that this binding accepts no variable ids.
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
    // requestRebind schedules executeBindings, which has nothing to bind in this class.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
