/*
 * Binds the prepaid-card activation layout through the data binding runtime, exposing its sixteen
 * views as final fields. The constructor resolves each id through requireView, in field order,
 * then tags the root with this binding. bind checks that tag first, so binding the same view twice
 * returns the first instance rather than looking the views up again. The layout declares no
 * variables: setVariable accepts none and a rebind runs the empty executeBindings.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_activate.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardActivateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardExpiryDate;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText etCardNumberField;

  @NonNull
  public final EditText etCvv;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods; the same holds
   * for tiCvv.
   */
  @NonNull
  public final View etDateField;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final InputView firstInput;

  /**
   * The same InputView class as the imported one, written with its full name.
   */
  @NonNull
  public final com.fenretia.wallet.gui.components.input.InputView fourthInput;

  @NonNull
  public final CardView ibScanCard;

  @NonNull
  public final ImageView ivCvv;

  @NonNull
  public final com.fenretia.wallet.gui.components.input.InputView secondInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final View tiCvv;

  @NonNull
  public final TextView tiDateOfBirth;

  /**
   * The platform Button, while button below is the app's own Button class from corecomponents.
   */
  @NonNull
  public final Button btnAddCardContinue;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button button;

  public ActivityPrepaidCardActivateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observable local fields, consistent with onFieldChange never reporting
    // a change.
    super(bindingComponent, root, 0);
    // The view is cast where requireView's result is stored, so a view whose class differs from
    // the field's type throws ClassCastException at this assignment.
    this.cardExpiryDate = requireView(root, R.id.cardExpiryDate);
    this.disclaimer = requireView(root, R.id.disclaimer);
    this.etCardNumberField = requireView(root, R.id.etCardNumberField);
    this.etCvv = requireView(root, R.id.etCvv);
    this.etDateField = requireView(root, R.id.etDateField);
    this.etDateOfBirth = requireView(root, R.id.etDateOfBirth);
    this.firstInput = requireView(root, R.id.firstInput);
    this.fourthInput = requireView(root, R.id.fourthInput);
    this.ibScanCard = requireView(root, R.id.ibScanCard);
    this.ivCvv = requireView(root, R.id.ivCvv);
    this.secondInput = requireView(root, R.id.secondInput);
    this.thirdInput = requireView(root, R.id.thirdInput);
    this.tiCvv = requireView(root, R.id.tiCvv);
    this.tiDateOfBirth = requireView(root, R.id.tiDateOfBirth);
    this.btnAddCardContinue = requireView(root, R.id.btnAddCardContinue);
    this.button = requireView(root, R.id.button);
    // Clears any tag the layout put on the root before setRootTag stores this binding there. That
    // stored tag is what DataBindingUtil.getBinding reads in bind.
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
  public static ActivityPrepaidCardActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardActivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardActivateBinding bind(@NonNull View view) {
    // A view already carrying a binding of this type gets that instance back. A view carrying
    // another type, or none, gets a new binding that replaces the tag.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardActivateBinding) {
      return (ActivityPrepaidCardActivateBinding) existing;
    }
    return new ActivityPrepaidCardActivateBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that no variable id belongs to this layout.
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
